/*
 * Replaces the spectral hammer's radius and depth with values clamped from spell power, cancelling
 * the original calculations.
 */
package org.calnono.chapterofyuusha3.mixin.ironsspellbooks;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.evocation.SpectralHammerSpell;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SpectralHammerSpell.class, remap = false)
public abstract class SpectralHammerSpellMixin extends AbstractSpell {
    private final static int MAX_DEPTH = 8;
    private final static int MAX_RADIUS = 8;

    /**
     * 半径限制在 1 到 8 之间
     */
    @Inject(method = "getRadius", at = @At("HEAD"), cancellable = true)
    private void getRadius(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Integer> cir) {
        // Radius is half the power, raised to at least 1 and capped at MAX_RADIUS, then truncated.
        // Power 5 gives 2.5 and then 2, power 1 gives 1, and power 20 gives 8.
        float rawRadius = getSpellPower(spellLevel, caster) * 0.5f;
        cir.setReturnValue((int) Math.min(Math.max(rawRadius, 1f), MAX_RADIUS));
    }

    /**
     * 设置最大深度为 8
     */
    @Inject(method = "getDepth", at = @At("HEAD"), cancellable = true)
    private void getDepth(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Integer> cir) {
        // Depth truncates the power before capping and has no lower bound, so power 0.7 gives 0
        // and power 12 gives 8.
        int rawDepth = (int) getSpellPower(spellLevel, caster);
        cir.setReturnValue(Math.min(rawDepth, MAX_DEPTH));
    }

}
