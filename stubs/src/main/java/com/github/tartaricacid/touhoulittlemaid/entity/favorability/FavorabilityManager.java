/** Stand-in for Touhou Little Maid's FavorabilityManager. */
package com.github.tartaricacid.touhoulittlemaid.entity.favorability;

public class FavorabilityManager {
	/** Points needed for levels 1, 2 and 3. */
	private static final int[] LEVEL_POINTS = {64, 192, 384};
	private int favorability;

	public int getFavorability() {
		return favorability;
	}

	public void setFavorability(int favorability) {
		this.favorability = Math.max(0, favorability);
	}

	public int getLevel() {
		int level = 0;
		while (level < LEVEL_POINTS.length && favorability >= LEVEL_POINTS[level]) level++;
		return level;
	}
}
