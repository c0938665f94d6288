package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

import org.calnono.chapterofyuusha3.comm.item.BaseItem;

import top.theillusivec4.curios.api.CuriosApi;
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

	/**
	 * Records the stack that stands in the slot, once: CuriosUtils reports an equip with the stack it
	 * was handed, and the curios inventory reports the same equip again.
	 */
	@Override
	public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
		LivingEntity entity = slotContext.entity();
		List<ItemStack> worn = getWornStacks(slotContext);
		ItemStack inSlot = slotContext.index() < worn.size() ? worn.get(slotContext.index()) : ItemStack.f_41583_;
		if (inSlot.m_41720_() == this && CuriosItemManager.getCuriosItemsBySlot(entity, slotContext.identifier()).stream()
				.noneMatch(recorded -> recorded == inSlot)) {
			CuriosItemManager.addCuriosItem(entity, slotContext.identifier(), inSlot);
		}
	}

	/**
	 * Curios hands over a copy of the old stack, so a recorded stack of the same item that no longer
	 * stands in that slot type is dropped instead of the passed object.
	 */
	@Override
	public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
		LivingEntity entity = slotContext.entity();
		List<ItemStack> worn = getWornStacks(slotContext);
		CuriosItemManager.getCuriosItemsBySlot(entity, slotContext.identifier()).stream()
				.filter(recorded -> recorded.m_41720_() == stack.m_41720_() && worn.stream().noneMatch(inSlot -> inSlot == recorded))
				.findFirst()
				.ifPresent(recorded -> CuriosItemManager.removeCuriosItem(entity, slotContext.identifier(), recorded));
	}

	private static List<ItemStack> getWornStacks(SlotContext slotContext) {
		List<ItemStack> worn = new ArrayList<>();
		CuriosApi.getCuriosInventory(slotContext.entity()).resolve()
				.flatMap(handler -> handler.getStacksHandler(slotContext.identifier()))
				.ifPresent(handler -> {
					for (int i = 0; i < handler.getSlots(); i++) worn.add(handler.getStacks().getStackInSlot(i));
				});
		return worn;
	}
}
