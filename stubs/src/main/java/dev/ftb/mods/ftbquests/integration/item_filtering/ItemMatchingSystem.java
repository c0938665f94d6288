/** Stand-in for FTB Quests' ItemMatchingSystem. */
package dev.ftb.mods.ftbquests.integration.item_filtering;

import dev.ftb.mods.ftbquests.util.NBTUtils;
import net.minecraft.world.item.ItemStack;

public enum ItemMatchingSystem {
	INSTANCE;

	public boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB, boolean matchNBT, boolean fuzzyNBT) {
		if (stackA == stackB) return true;
		if (stackA.m_41619_() || stackB.m_41619_()) return stackA.m_41619_() && stackB.m_41619_();
		return stackA.m_41720_() == stackB.m_41720_() && NBTUtils.compareNbt(stackA.m_41783_(), stackB.m_41783_(), matchNBT, fuzzyNBT);
	}
}
