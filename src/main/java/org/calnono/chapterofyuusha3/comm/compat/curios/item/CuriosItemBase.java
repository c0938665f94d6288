package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

import org.calnono.chapterofyuusha3.comm.item.BaseItem;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * 饰品基类: 佩戴/卸下时登记到 CuriosItemManager
 */
public class CuriosItemBase extends BaseItem implements ICurioItem {

	public CuriosItemBase(String name) {
		super(name);
		// Subclasses declare instance @SubscribeEvent methods, so every curio registers itself.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
		CuriosItemManager.addCuriosItem(slotContext.entity(), slotContext.identifier(), stack);
	}

	/**
	 * Curios hands over a copy of the old stack, so the recorded stack of the same item in that
	 * slot is dropped instead of the passed object.
	 */
	@Override
	public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
		LivingEntity entity = slotContext.entity();
		CuriosItemManager.getCuriosItemsBySlot(entity, slotContext.identifier()).stream()
				.filter(recorded -> recorded.m_41720_() == stack.m_41720_())
				.findFirst()
				.ifPresent(recorded -> CuriosItemManager.removeCuriosItem(entity, slotContext.identifier(), recorded));
	}
}
