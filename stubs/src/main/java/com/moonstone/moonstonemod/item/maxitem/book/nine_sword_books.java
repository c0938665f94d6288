/** Stand-in for Moonstone's nine_sword_books. */
package com.moonstone.moonstonemod.item.maxitem.book;

import com.google.common.collect.*;
import com.moonstone.moonstonemod.moonstoneitem.BookSkill;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import top.theillusivec4.curios.api.SlotContext;

public class nine_sword_books extends BookSkill {
	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
		return att(uuid, stack);
	}

	// The lambda below must stay the first one of this class: javac names it lambda$att$0 (a static method, it captures no `this`).
	public Multimap<Attribute, AttributeModifier> att(UUID uuid, ItemStack stack) {
		Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
		Item book = this;
		Predicate<ItemStack> active = s -> s.m_150930_(book);
		if (active.test(stack)) {
			CompoundTag tag = stack.m_41783_();
			int lvl = tag == null ? 0 : tag.m_128451_("nineSwordBookSwordLvl");
			map.put(Attributes.f_22281_, new AttributeModifier(uuid, "nine_sword_books", 1 + lvl, AttributeModifier.Operation.ADDITION));
		}
		return map;
	}

	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flags) {
		super.m_7373_(stack, level, tooltip, flags);
		tooltip.add(Component.m_237115_("item.moonstone.nine_sword_books.tool.string"));
	}
}
