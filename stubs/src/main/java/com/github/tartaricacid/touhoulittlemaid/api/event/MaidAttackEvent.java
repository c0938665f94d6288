/** Stand-in for Touhou Little Maid's MaidAttackEvent. */
package com.github.tartaricacid.touhoulittlemaid.api.event;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class MaidAttackEvent extends Event {
	private final EntityMaid maid;
	private final DamageSource source;
	private final float amount;

	public MaidAttackEvent(EntityMaid maid, DamageSource source, float amount) {
		this.maid = maid;
		this.source = source;
		this.amount = amount;
	}

	public EntityMaid getMaid() {
		return maid;
	}

	public DamageSource getSource() {
		return source;
	}

	public float getAmount() {
		return amount;
	}
}
