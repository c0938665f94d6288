/** Stand-in for Touhou Little Maid's MaidHurtEvent. */
package com.github.tartaricacid.touhoulittlemaid.api.event;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class MaidHurtEvent extends Event {
	private final EntityMaid maid;
	private final DamageSource source;
	private float amount;

	public MaidHurtEvent(EntityMaid maid, DamageSource source, float amount) {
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

	public void setAmount(float amount) {
		this.amount = amount;
	}
}
