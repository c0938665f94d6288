/** Stand-in for Minecraft's SectionPos. */
package net.minecraft.core;

public class SectionPos {
	/** blockToSectionCoord */
	public static int m_123171_(int block) { return block >> 4; }

	/** asLong(sectionX, sectionY, sectionZ): 22 bits x, 22 bits z, 20 bits y */
	public static long m_123209_(int x, int y, int z) {
		return ((long) x & 0x3FFFFFL) << 42 | ((long) z & 0x3FFFFFL) << 20 | (long) y & 0xFFFFFL;
	}

	/** asLong(BlockPos): the key of the section holding the block */
	public static long m_175568_(BlockPos pos) {
		return m_123209_(m_123171_(pos.m_123341_()), m_123171_(pos.m_123342_()), m_123171_(pos.m_123343_()));
	}
}
