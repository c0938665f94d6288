/** Stand-in for Minecraft's DoubleTag. */
package net.minecraft.nbt;

import java.io.*;

public class DoubleTag extends NumericTag {
	private final double value;
	/**
	 * Each valueOf call builds a new tag here; Minecraft shares one tag for 0.0.
	 */
	private DoubleTag(double value) { this.value = value; }
	/** valueOf */
	public static DoubleTag m_128500_(double value) { return new DoubleTag(value); }
	@Override public Number m_8103_() { return value; }
	@Override public byte m_7060_() { return 6; }
	@Override public void m_6434_(DataOutput out) throws IOException { out.writeDouble(value); }
}
