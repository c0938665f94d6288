/** Stand-in for Minecraft's IntArrayTag. */
package net.minecraft.nbt;

import java.io.*;
import java.util.Arrays;

public class IntArrayTag implements Tag {
	private final int[] data;
	public IntArrayTag(int[] data) { this.data = data; }
	/** getAsIntArray */
	public int[] m_128648_() { return data; }
	@Override public byte m_7060_() { return 11; }
	@Override public Tag m_6426_() { return new IntArrayTag(data.clone()); }
	@Override public void m_6434_(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (int i : data) out.writeInt(i);
	}
	@Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.data, data); }
	@Override public int hashCode() { return Arrays.hashCode(data); }
	/**
	 * Gives [I;1, 2] with spaces; the game writes [I;1,2].
	 */
	@Override public String toString() { return "[I;" + Arrays.toString(data).replaceAll("[\\[\\]]", "") + "]"; }
}
