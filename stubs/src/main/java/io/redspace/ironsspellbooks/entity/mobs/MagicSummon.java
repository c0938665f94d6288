/** Stand-in for Iron's Spellbooks' MagicSummon (not served by any registry): a summoned mob that knows its summoner. */
package io.redspace.ironsspellbooks.entity.mobs;

import net.minecraft.world.entity.LivingEntity;

public interface MagicSummon {
    LivingEntity getSummoner();
}
