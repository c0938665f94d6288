/** Stand-in for Goety's SpellCastingCultist (not served by any registry): a hostile spell-casting mob. */
package com.Polarice3.Goety.common.entities.hostile.cultists;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public class SpellCastingCultist extends PathfinderMob implements Enemy {
    protected SpellCastingCultist(EntityType<? extends SpellCastingCultist> type, Level level) {
        super(type, level);
    }
}
