/*
 * Replaces two checks inside the addon's damage handler onEntityDamage. For each check, a redirect
 * forces one call in the original to return false, so the original code sees that check as
 * failing. An inject at the same call point runs a rewritten version against the
 * LivingDamageEvent. The first pair handles the pure resistance effect and the second handles the
 * lost engine curio. Both edit the event in place, either cancelling it or changing its amount.
 */
package org.calnono.chapterofyuusha3.mixin.enigmatic.addons;

import auviotre.enigmatic.addon.handlers.AddonEventHandler;
import auviotre.enigmatic.addon.registries.EnigmaticAddonEffects;
import auviotre.enigmatic.addon.registries.EnigmaticAddonItems;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.moonstone.moonstonemod.init.Items;

import java.util.Objects;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

import org.calnono.chapterofyuusha3.utils.CuriosUtils;
import org.calnono.chapterofyuusha3.utils.enigmatic.addons.PureResistanceUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("UnresolvedMixinReference")
@Mixin(value = AddonEventHandler.class, remap = false)
public class AddonEventHandlerMixin {
    /**
     * Only the first hasEffect call (ordinal 0) is replaced; later calls keep their real result.
     */
    @Redirect(method = "onEntityDamage", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;hasEffect(Lnet/minecraft/world/effect/MobEffect;)Z", ordinal = 0, remap = true))
    private boolean onEntityDamage(LivingEntity entity, MobEffect effect) {
        return false;
    }

    /**
     * An immune hit is cancelled unless a player attacker wears the fermentation curio with
     * isIntensify set. In that case it is cancelled only when the random float is at most 0.5, so
     * a roll of 0.7 lets the hit through.
     */
    @Inject(method = "onEntityDamage", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;hasEffect(Lnet/minecraft/world/effect/MobEffect;)Z", ordinal = 0, remap = true))
    private void onEntityDamage(LivingDamageEvent event, CallbackInfo ci) {
        LivingEntity entity = event.getEntity();

        if (entity.m_9236_().m_5776_()) return; // server side only
        if (entity.m_21023_(EnigmaticAddonEffects.PURE_RESISTANCE_EFFECT)) {
            // The hasEffect check above means the effect is present, so requireNonNull is not
            // expected to throw.
            int amplifier = Objects.requireNonNull(entity.m_21124_(EnigmaticAddonEffects.PURE_RESISTANCE_EFFECT)).m_19564_();

            if (PureResistanceUtils.isImmunity(entity, amplifier)) {
                if (event.getSource().m_7639_() instanceof Player player) {
                    ItemStack curioItemStack = CuriosUtils.getFirstCurioItemStack(player, Items.fermentation.get());
                    // An empty stack means no fermentation curio was found, and the hit is then
                    // cancelled as for a non-player source.
                    if (curioItemStack.m_41619_()) {
                        event.setCanceled(true);
                    } else {
                        boolean isIntensify = curioItemStack.m_41784_().m_128471_("isIntensify");
                        if (!isIntensify || entity.m_217043_().m_188501_() <= 0.5f) event.setCanceled(true);
                    }
                } else {
                    event.setCanceled(true);
                }
            }

            // This runs whether or not the event was cancelled above.
            event.setAmount(PureResistanceUtils.getDamageReduction(event.getAmount(), amplifier));
        }
    }

    @Redirect(method = "onEntityDamage", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/damagesource/DamageSource;is(Lnet/minecraft/tags/TagKey;)Z", ordinal = 1, remap = true))
    private boolean onLOST_ENGINE(DamageSource instance, TagKey<DamageType> tag) {
        return false;
    }

    @Inject(method = "onEntityDamage", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/damagesource/DamageSource;is(Lnet/minecraft/tags/TagKey;)Z", ordinal = 1, remap = true))
    private void onLOST_ENGINE(LivingDamageEvent event, CallbackInfo ci) {
        LivingEntity victim = event.getEntity();
        if (SuperpositionHandler.hasCurio(victim, EnigmaticAddonItems.LOST_ENGINE) && event.getSource().m_269533_(DamageTypeTags.f_268725_)) {
            // nextInt(4) gives 0 to 3, so the damage is multiplied by 4 to 7 and the victim's max
            // health is added. For example, 5 damage with a roll of 2 and 20 max health becomes 5
            // × 6 + 20 = 50.
            event.setAmount(event.getAmount() * (victim.m_217043_().m_188503_(4) + 4) + victim.m_21233_());
        }
    }
}
