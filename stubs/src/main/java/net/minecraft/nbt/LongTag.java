/** Stand-in for Minecraft's LongTag. */
package net.minecraft.nbt;

import java.io.*;

public class LongTag extends NumericTag {
	private final long value;
	/**
	 * Each valueOf call builds a new tag here; Minecraft caches -128 to 1024.
	 */
	private LongTag(long value) { this.value = value; }
	/** valueOf */
	public static LongTag m_128882_(long value) { return new LongTag(value); }
	@Override public Number m_8103_() { return value; }
	@Override public byte m_7060_() { return 4; }
	@Override public void m_6434_(DataOutput out) throws IOException { out.writeLong(value); }
}
