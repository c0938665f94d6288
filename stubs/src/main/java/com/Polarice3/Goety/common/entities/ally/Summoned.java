/** Stand-in for Goety's Summoned (not served by any registry): a summoned servant with an owner and a hostile flag. */
package com.Polarice3.Goety.common.entities.ally;

import com.Polarice3.Goety.api.entities.IOwned;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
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
