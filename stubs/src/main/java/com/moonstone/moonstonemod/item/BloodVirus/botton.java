/** Stand-in for Moonstone's botton curio (not served by any registry): grants one extra ring and one extra charm slot. */
package com.moonstone.moonstonemod.item.BloodVirus;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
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
