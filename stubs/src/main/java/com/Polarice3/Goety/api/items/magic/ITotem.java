/** Stand-in for Goety's ITotem. */
package com.Polarice3.Goety.api.items.magic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public interface ITotem {
	String SOULS_AMOUNT = "Souls";
	int MAX_SOULS = 10000;

	/** Adds souls to the stack's tag, capped at MAX_SOULS. */
	static void increaseSouls(ItemStack stack, int souls) {
		CompoundTag tag = stack.m_41784_();
		tag.m_128405_(SOULS_AMOUNT, Math.min(MAX_SOULS, tag.m_128451_(SOULS_AMOUNT) + souls));
	}
}
