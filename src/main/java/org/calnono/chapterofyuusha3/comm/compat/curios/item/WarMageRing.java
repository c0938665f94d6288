/*
 * Ring limited to one worn copy through UniqueEquipCuriosItem that scales mana regeneration by a
 * configured amount while worn. Its tooltip adds one line with the configured damage resistance
 * per point of mana.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.config.core.CuriosConfig;
import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;

public class WarMageRing extends UniqueEquipCuriosItem {
	public WarMageRing(String id) {
		super(id);
	}

	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
		var attributeBuilder = new ImmutableMultimap.Builder<Attribute, AttributeModifier>();

		// MULTIPLY_TOTAL multiplies the final value by (1 + amount), so a configured 0.5 turns 2.0
		// regeneration into 3.0; the modifier uses the uuid passed in with the slot context.
		attributeBuilder.put(
				AttributeRegistry.MANA_REGEN.get(),
				new AttributeModifier(uuid, "CY3:WarMageRing", CuriosConfig.WarMageRing.manaRegeneration, AttributeModifier.Operation.MULTIPLY_TOTAL)
		);
		return attributeBuilder.build();
	}

	@Override
	public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, List<Component> list, @NotNull TooltipFlag flagIn) {
		super.m_7373_(stack, worldIn, list, flagIn);
		// Added after the base lines, so this entry always appears last.
		list.add(TextBuilder.keyValue("每1点魔法抵挡", CuriosConfig.WarMageRing.damageResistancePerMana).build());
	}
}
