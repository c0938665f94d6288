/** Stand-in for FTB Quests' NBTUtils. */
package dev.ftb.mods.ftbquests.util;

import net.minecraft.nbt.*;

public class NBTUtils {
	public static boolean compareNbt(Tag tagA, Tag tagB, boolean shouldCompareNBT, boolean isFuzzy) {
		if (!shouldCompareNBT || tagA == tagB) return true;
		if (tagA == null) return isFuzzy || tagB instanceof CompoundTag c && c.m_128456_();
		if (tagB == null) return tagA instanceof CompoundTag c && c.m_128456_();
		if (isFuzzy && tagA instanceof CompoundTag a && tagB instanceof CompoundTag b) {
			for (String key : a.m_128431_()) if (!compareNbt(a.m_128423_(key), b.m_128423_(key), true, true)) return false;
			return true;
		}
		return tagA.equals(tagB);
	}
}
