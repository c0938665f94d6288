/** Stand-in for Goety's SpellCastingCultist. */
package com.Polarice3.Goety.common.entities.hostile.cultists;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public class SpellCastingCultist extends PathfinderMob implements Enemy {
	protected SpellCastingCultist(EntityType<? extends SpellCastingCultist> type, Level level) {
		super(type, level);
	}
}
