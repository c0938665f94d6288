/** Stand-in for Malum's MalumScytheItem. */
package com.sammy.malum.common.item.curiosities.weapons.scythe;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class MalumScytheItem extends Item {
	private final float magicDamage;

	public MalumScytheItem(float magicDamage, Item.Properties properties) {
		super(properties);
		this.magicDamage = magicDamage;
	}

	public void hurtEvent(LivingHurtEvent event, LivingEntity attacker, LivingEntity target, ItemStack stack) {
		event.setAmount(event.getAmount() + magicDamage);
	}
}
