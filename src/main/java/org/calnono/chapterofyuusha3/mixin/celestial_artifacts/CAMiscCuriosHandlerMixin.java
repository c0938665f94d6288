/*
 * Swaps the SacrificialObject.onPlayerDeath call inside CAMiscCuriosHandler.onLivingDeath for an
 * empty method, so that call has no effect during death handling.
 */
package org.calnono.chapterofyuusha3.mixin.celestial_artifacts;

import com.xiaoyue.celestial_artifacts.events.CAMiscCuriosHandler;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = CAMiscCuriosHandler.class, remap = false)
public class CAMiscCuriosHandlerMixin {
    /**
     * require = 0 means a missing call site does not fail loading; the redirect is then simply not
     * applied.
     */
    @Redirect(
            method = "onLivingDeath",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/xiaoyue/celestial_artifacts/content/curios/charm/SacrificialObject;onPlayerDeath(Lnet/minecraft/world/entity/player/Player;)V"
            ),
            require = 0
    )
    private static void onLivingDeath(Player player) {
    }
}
