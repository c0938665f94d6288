/** Stand-in for Iron's Spellbooks' TrueInvisibilityEffect. */
package io.redspace.ironsspellbooks.effect;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.LivingEntity;

public class TrueInvisibilityEffect extends MobEffect {
	public TrueInvisibilityEffect(MobEffectCategory category, int color) {
		super(category, color);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		super.m_6742_(entity, amplifier);
	}
}
