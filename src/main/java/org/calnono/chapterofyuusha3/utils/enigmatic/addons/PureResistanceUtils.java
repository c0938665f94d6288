package org.calnono.chapterofyuusha3.utils.enigmatic.addons;

import net.minecraft.world.entity.LivingEntity;

/**
 * Rules of Enigmatic Addons' pure resistance effect, by effect amplifier (level = amplifier + 1).
 */
public class PureResistanceUtils {
    /**
     * Full immunity with a chance of 10% per level.
     */
    public static boolean isImmunity(LivingEntity entity, int amplifier) {
        return entity.m_217043_().m_188501_() < 0.1F * (amplifier + 1);
    }

    /**
     * 20% less damage per level, never below 0.
     */
    public static float getDamageReduction(float amount, int amplifier) {
        return Math.max(0.0F, amount * (1.0F - 0.2F * (amplifier + 1)));
    }
}
