/** Stand-in for Touhou Little Maid's MaidDeathEvent. */
package com.github.tartaricacid.touhoulittlemaid.api.event;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class MaidDeathEvent extends Event {
	private final EntityMaid maid;
	private final DamageSource source;

	public MaidDeathEvent(EntityMaid maid, DamageSource source) {
		this.maid = maid;
		this.source = source;
	}

	public EntityMaid getMaid() {
		return maid;
	}

	public DamageSource getSource() {
		return source;
	}
}
