/** Stand-in for Touhou Little Maid's BaubleItemHandler. */
package com.github.tartaricacid.touhoulittlemaid.inventory.handler;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.item.bauble.BaubleManager;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class BaubleItemHandler {
	private final EntityMaid maid;
	private final NonNullList<ItemStack> stacks;

	public BaubleItemHandler(EntityMaid maid, int size) {
		this.maid = maid;
		this.stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
	}

	public int getSlots() {
		return stacks.size();
	}

	public ItemStack getStackInSlot(int slot) {
		return stacks.get(slot);
	}

	public void setStackInSlot(int slot, ItemStack stack) {
		ItemStack prev = stacks.set(slot, stack);
		if (prev.m_41720_() == stack.m_41720_()) return;
		IMaidBauble old = BaubleManager.getBauble(prev);
		if (old != null) old.onTakeOff(maid, prev);
		IMaidBauble now = BaubleManager.getBauble(stack);
		if (now != null) now.onPutOn(maid, stack);
	}
}
