/** Stand-in for Minecraft's IntTag. */
package net.minecraft.nbt;

import java.io.*;

public class IntTag extends NumericTag {
	private final int value;
	/**
	 * Each valueOf call builds a new tag here; Minecraft caches -128 to 1024.
	 */
	private IntTag(int value) { this.value = value; }
	/** valueOf */
	public static IntTag m_128679_(int value) { return new IntTag(value); }
	@Override public Number m_8103_() { return value; }
	@Override public byte m_7060_() { return 3; }
	@Override public void m_6434_(DataOutput out) throws IOException { out.writeInt(value); }
}
