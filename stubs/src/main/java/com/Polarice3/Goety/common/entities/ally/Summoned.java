/** Stand-in for Goety's Summoned. */
package com.Polarice3.Goety.common.entities.ally;

import com.Polarice3.Goety.api.entities.IOwned;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Summoned extends PathfinderMob implements IOwned {
	private LivingEntity owner;
	private boolean hostile;

	public Summoned(EntityType<? extends Summoned> type, Level level) {
		super(type, level);
	}

	@Override
	public LivingEntity getTrueOwner() {
		return owner;
	}

	@Override
	public void setTrueOwner(LivingEntity owner) {
		this.owner = owner;
	}

	@Override
	public boolean isHostile() {
		return hostile;
	}

	public void setHostile(boolean hostile) {
		this.hostile = hostile;
	}
}
