/** Stand-in for Goety's IOwned. */
package com.Polarice3.Goety.api.entities;

import net.minecraft.world.entity.LivingEntity;

public interface IOwned {
	LivingEntity getTrueOwner();

	void setTrueOwner(LivingEntity owner);

	boolean isHostile();

	/** The top of the owner chain: the owner's own master when the owner is itself owned. */
	default LivingEntity getMasterOwner() {
		LivingEntity owner = getTrueOwner();
		return owner instanceof IOwned owned && owned != this && owned.getTrueOwner() != null ? owned.getMasterOwner() : owner;
	}
}
