/** Stand-in for Goety's Apostle. */
package com.Polarice3.Goety.common.entities.boss;

import com.Polarice3.Goety.common.entities.hostile.cultists.SpellCastingCultist;
import javax.annotation.Nullable;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Apostle extends SpellCastingCultist {
	public Apostle(EntityType<? extends Apostle> type, Level level) {
		super(type, level);
	}

	@Override
	public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
		return super.m_147207_(effect, source);
	}
}
