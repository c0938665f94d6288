/*
 * Gates the scythe's hurt-event handling behind a config switch.
 */
package org.calnono.chapterofyuusha3.mixin.malum;

import com.sammy.malum.common.item.curiosities.weapons.scythe.MalumScytheItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.calnono.chapterofyuusha3.config.malum.ItemsConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MalumScytheItem.class, remap = false)
public class MalumScytheItemMixin {

    @Inject(method = "hurtEvent", at = @At("HEAD"), cancellable = true)
    private void hurtEvent(LivingHurtEvent event, LivingEntity attacker, LivingEntity target, ItemStack stack, CallbackInfo ci) {
        // The flag is read on every call. When it is off, the whole original handler is cancelled,
        // so none of its effects on the hurt event apply; when it is on, the original runs
        // unchanged.
        if (ItemsConfig.MalumScytheItem.enabled) return;
        ci.cancel();
    }
}
