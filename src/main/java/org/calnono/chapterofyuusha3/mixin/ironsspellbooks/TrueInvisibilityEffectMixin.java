/*
 * While true invisibility ticks on the server and the enhanced mode is enabled in config, mobs
 * that target the invisible entity from outside the detection radius lose their target.
 */
package org.calnono.chapterofyuusha3.mixin.ironsspellbooks;

import io.redspace.ironsspellbooks.effect.TrueInvisibilityEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.calnono.chapterofyuusha3.config.ironsspellbooks.MobEffectsConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TrueInvisibilityEffect.class)
public class TrueInvisibilityEffectMixin {

    @Inject(method = "applyEffectTick", at = @At("HEAD"))
    private void applyEffectTick(LivingEntity livingEntity, int amplifier, CallbackInfo ci) {
        if (livingEntity.m_9236_().f_46443_) return;
        if (!MobEffectsConfig.TrueInvisibility.enhancedInvisibilityEnabled) {
            return;
        }
        // An interval of -1 disables clearing and 0 runs it every tick. Any other value runs it
        // only when the entity's tick count is a multiple of it; for example, 20 clears on ticks
        // 0, 20 and 40.
        if (MobEffectsConfig.TrueInvisibility.aggroClearTickInterval == -1) {
            return;
        }

        if (MobEffectsConfig.TrueInvisibility.aggroClearTickInterval != 0 &&
                livingEntity.f_19797_ % MobEffectsConfig.TrueInvisibility.aggroClearTickInterval != 0) {
            return;
        }

        // 范围外仍以此实体为目标的生物将失去仇恨
        for (var mob : livingEntity.m_9236_().m_45976_(Mob.class, livingEntity
                .m_20191_().m_82400_(
                        MobEffectsConfig.TrueInvisibility.detectionRangeRadius >= 16.0 ?
                                MobEffectsConfig.TrueInvisibility.detectionRangeRadius + 5 : 16.0))
        ) {
            if (mob.equals(livingEntity)) continue;
            if (mob.m_5448_() == null || !mob.m_5448_().equals(livingEntity)) continue;
            // The squared distance is compared with the squared radius, and mobs closer than the
            // radius keep their target.
            double distance = mob.m_20280_(livingEntity);
            if (distance < MobEffectsConfig.TrueInvisibility.detectionRangeRadius
                    * MobEffectsConfig.TrueInvisibility.detectionRangeRadius) {
                continue;
            }
            mob.m_6710_(null);
        }
    }

}
