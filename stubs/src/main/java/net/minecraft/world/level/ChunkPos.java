/** Stand-in for Minecraft's ChunkPos. */
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
	public final int f_45578_, f_45579_;

	public ChunkPos(int x, int z) {
		f_45578_ = x;
		f_45579_ = z;
	}

	public long m_45588_() { return m_45589_(f_45578_, f_45579_); }

	public static long m_45589_(int x, int z) { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }

	public static long m_151388_(BlockPos pos) { return m_45589_(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }

	@Override
	public boolean equals(Object o) { return o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_; }

	/**
	 * Hashes the packed key with Long.hashCode, whereas Minecraft's ChunkPos mixes x and z with
	 * its own hash formula.
	 */
	@Override
	public int hashCode() { return Long.hashCode(m_45588_()); }

	@Override
	public String toString() { return "[" + f_45578_ + ", " + f_45579_ + "]"; }
}
