/** Stand-in for Minecraft's ByteTag. */
package net.minecraft.nbt;

import java.io.*;

public class ByteTag extends NumericTag {
	private final byte value;
	/**
	 * valueOf makes new tags here; the game reuses cached ones.
	 */
	private ByteTag(byte value) { this.value = value; }
	/** valueOf */
	public static ByteTag m_128266_(byte value) { return new ByteTag(value); }
	/** valueOf(boolean) */
	public static ByteTag m_128273_(boolean value) { return new ByteTag((byte) (value ? 1 : 0)); }
	@Override public Number m_8103_() { return value; }
	@Override public byte m_7060_() { return 1; }
	@Override public void m_6434_(DataOutput out) throws IOException { out.writeByte(value); }
}
