/*
 * Rate-limits item use on the server by cancelling ServerPlayerGameMode.useItem at its start with
 * FAIL. A use fails when it comes fewer than CoreConfig.useCooldown ticks after the last accepted
 * one, and each accepted use stores its tick count on the player through IPlayer.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft.server;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.api.mixin.IPlayer;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayerGameMode.class)
public class ServerPlayerGameModeMixin {
    @SuppressWarnings("AddedMixinMembersNamePattern")
    @Inject(method = "useItem", at = @At("HEAD"), cancellable = true)
    private void handleUseItem(ServerPlayer player, Level level, ItemStack itemStack, InteractionHand interactionHand, CallbackInfoReturnable<InteractionResult> cir) {
        if (player instanceof IPlayer iPlayer) {
            // Example with useCooldown 5: last use at tick 100 and f_19797_ now 103 gives 3 < 5,
            // so the use fails unless m_6117_ returns true.
            if (player.f_19797_ - iPlayer.cy3$getLastUseItemTick() < CoreConfig.useCooldown && !player.m_6117_()) {
                cir.setReturnValue(InteractionResult.FAIL);
                return;
            }

            // Rejected uses return before this line, so they do not restart the cooldown.
            iPlayer.cy3$setLastUseItemTick(player.f_19797_);
        }
    }
}
