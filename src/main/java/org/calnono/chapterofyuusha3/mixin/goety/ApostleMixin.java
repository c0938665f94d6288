/*
 * Makes apostle servants refuse harmful effects, while beneficial ones skip the apostle's own
 * effect handling and go to the parent class. An apostle that is not a servant is left untouched,
 * because the injection then sets no return value.
 */
package org.calnono.chapterofyuusha3.mixin.goety;

import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.Polarice3.Goety.common.entities.hostile.cultists.SpellCastingCultist;
import com.mega.revelationfix.common.entity.boss.ApostleServant;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Apostle.class)
public abstract class ApostleMixin extends SpellCastingCultist implements RangedAttackMob {

    protected ApostleMixin(EntityType<? extends SpellCastingCultist> type, Level level) {
        super(type, level);
    }
    /**
     * 侍从拒绝有害效果, 其余效果按父类逻辑添加
     */
    @Inject(method = "addEffect", at = @At("HEAD"), cancellable = true)
    private void addEffect(MobEffectInstance effectInstance, Entity source, CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is needed because, at compile time, the mixin class and the
        // servant subclass are unrelated types.
        if ((Object) this instanceof ApostleServant) {
            if (!effectInstance.m_19544_().m_19486_()) {
                cir.setReturnValue(false);
                return;
            }
            // super resolves to the parent class chain, so Apostle's own addEffect override is
            // bypassed for servants.
            cir.setReturnValue(super.m_147207_(effectInstance, source));
        }
    }

}
