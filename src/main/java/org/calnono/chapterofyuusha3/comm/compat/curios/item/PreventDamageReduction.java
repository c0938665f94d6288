/*
 * A curio that raises the prevent damage reduction flag on a wearer implementing
 * IPreventDamageReduction when equipped. On removal it recomputes the flag from whether
 * CuriosItemManager still records another copy.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.api.mixin.IPreventDamageReduction;

import top.theillusivec4.curios.api.SlotContext;

/**
 * 佩戴期间为佩戴者打上 IPreventDamageReduction 标记
 */
public class PreventDamageReduction extends CuriosItemBase {
	public PreventDamageReduction(String name) {
		super(name);
	}

	@Override
	public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
		if (slotContext.entity() instanceof IPreventDamageReduction wearer) {
			wearer.setCy3$preventDamageReduction(true);
		}
		// The flag is set first, and the base call then records the stack in CuriosItemManager.
		super.onEquip(slotContext, prevStack, stack);
	}

	@Override
	public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
		// The base call runs first so the removed stack is already gone from CuriosItemManager
		// when hasCuriosItem is asked.
		super.onUnequip(slotContext, newStack, stack);
		// Another copy still worn in a different slot keeps the flag on.
		if (slotContext.entity() instanceof IPreventDamageReduction wearer) {
			wearer.setCy3$preventDamageReduction(CuriosItemManager.hasCuriosItem(slotContext.entity(), this));
		}
	}
}
