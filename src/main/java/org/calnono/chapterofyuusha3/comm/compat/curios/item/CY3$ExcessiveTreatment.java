/*
 * A curio that, while worn, adds 1.0 to the wearer's excessive treatment attribute through a
 * modifier keyed by the UUID Curios supplies.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.comm.attributes.Attributes;

import top.theillusivec4.curios.api.SlotContext;

/**
 * 过量治疗: 佩戴时 +1 过量治疗转化率
 */
public class CY3$ExcessiveTreatment extends CuriosItemBase {
	public CY3$ExcessiveTreatment(String name) {
		super(name);
	}

	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
		// ADDITION on the attribute's default of 0 takes one worn copy from 0 to 1.0.
		return ImmutableMultimap.of(
				Attributes.EXCESSIVE_TREATMENT.get(),
				new AttributeModifier(uuid, "CY3:ExcessiveTreatment", 1.0, AttributeModifier.Operation.ADDITION)
		);
	}
}
