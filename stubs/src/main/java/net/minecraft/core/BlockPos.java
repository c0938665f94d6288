/** Stand-in for Minecraft's BlockPos. */
package net.minecraft.core;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) { super(x, y, z); }

	/** containing: the block holding the point */
	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** asLong(x, y, z): 26 bits x, 26 bits z, 12 bits y */
	public static long m_121882_(int x, int y, int z) {
		return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
	}

	/** asLong */
	public long m_121878_() { return m_121882_(m_123341_(), m_123342_(), m_123343_()); }

	/** of(long) */
	public static BlockPos m_122022_(long packed) {
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}
}
