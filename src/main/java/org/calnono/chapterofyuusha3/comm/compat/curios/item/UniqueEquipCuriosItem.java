/*
 * Limits an item to one worn copy per entity by refusing equip whenever CuriosUtils already finds
 * that item on the entity.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.utils.CuriosUtils;

import top.theillusivec4.curios.api.SlotContext;

/**
 * 唯一武装 - 只能装备一个
 */
public class UniqueEquipCuriosItem extends CuriosItemBase {
	public UniqueEquipCuriosItem(String id) {
		super(id);
	}

	@Override
	public boolean canEquip(SlotContext slotContext, ItemStack stack) {
		return !CuriosUtils.hasCurioItem(slotContext.entity(), stack.m_41720_());
	}
}
