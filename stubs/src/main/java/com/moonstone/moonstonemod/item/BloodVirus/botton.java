/** Stand-in for Moonstone's botton curio. */
package com.moonstone.moonstonemod.item.BloodVirus;

import com.google.common.collect.*;
import java.util.UUID;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class botton extends Item implements ICurioItem {
	public botton() { super(new Item.Properties().m_41487_(1)); }

	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
		Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
		CuriosApi.addSlotModifier(map, "ring", uuid, 1, AttributeModifier.Operation.ADDITION);
		CuriosApi.addSlotModifier(map, "charm", uuid, 1, AttributeModifier.Operation.ADDITION);
		return map;
	}
}
