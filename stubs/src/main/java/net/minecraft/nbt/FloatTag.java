/** Stand-in for Minecraft's FloatTag. */
package net.minecraft.nbt;

import java.io.*;

public class FloatTag extends NumericTag {
	private final float value;
	/**
	 * Each valueOf call builds a new tag here; Minecraft shares one tag for 0.0F.
	 */
	private FloatTag(float value) { this.value = value; }
	/** valueOf */
	public static FloatTag m_128566_(float value) { return new FloatTag(value); }
	@Override public Number m_8103_() { return value; }
	@Override public byte m_7060_() { return 5; }
	@Override public void m_6434_(DataOutput out) throws IOException { out.writeFloat(value); }
}
