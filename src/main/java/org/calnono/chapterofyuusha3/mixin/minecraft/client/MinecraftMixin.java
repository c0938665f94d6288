/*
 * Injects into the client tick just before Forge's pre-client-tick event to measure how long
 * f_91012_ stays true, then pushes a TaCZ shooter's pending reload timestamp on the integrated
 * server later by that same duration. The single field cy3$startPause carries the start time
 * across ticks, so one interval can span many ticks.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft.client;

import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.entity.shooter.ShooterDataHolder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
@OnlyIn(Dist.CLIENT)
public class MinecraftMixin {
    @Shadow
    private volatile boolean f_91012_;

    @Unique
    private long cy3$startPause = -1;

    // Shifts the gun reload timestamp forward by the time the game spent paused
    @Inject(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/event/ForgeEventFactory;onPreClientTick()V", remap = false))
    private void onPreClientTick(CallbackInfo ci) {
        final Minecraft mc = Minecraft.m_91087_();
        if (this.f_91012_) {
            // Only the first tick of an interval records its start; later ticks keep the earlier
            // time so the whole span is counted.
            if (cy3$startPause == -1) {
                cy3$startPause = System.currentTimeMillis();
            }
        } else {
            if (cy3$startPause == -1) {
                return;
            }

            final long pauseDuration = System.currentTimeMillis() - cy3$startPause;
            // A zero or negative span, as when the wall clock steps backwards, is discarded
            // instead of moving the timestamp earlier.
            if (pauseDuration <= 0) {
                cy3$startPause = -1;
                return;
            }

            final IntegratedServer singleplayerServer = mc.m_91092_();
            // Without an integrated server there is nothing local to adjust, so the interval is
            // dropped.
            if (singleplayerServer == null) {
                cy3$startPause = -1;
                return;
            }
            if (mc.f_91074_ == null) {
                cy3$startPause = -1;
                return;
            }
            // The adjustment runs on the server thread and captures pauseDuration as a final
            // value, so resetting the field below does not affect it. Example: start 10000,
            // resumed at 13500, so reloadTimestamp grows by 3500.
            singleplayerServer.execute(() -> {
                final ServerPlayer serverPlayer = singleplayerServer.m_6846_().m_11259_(mc.f_91074_.m_20148_());
                if (serverPlayer == null) {
                    return;
                }
                final ShooterDataHolder dataHolder = IGunOperator.fromLivingEntity(serverPlayer).getDataHolder();
                if (dataHolder == null) {
                    return;
                }
                // -1 marks no reload in progress, so only an active reload is shifted.
                if (dataHolder.reloadTimestamp == -1) {
                    return;
                }
                dataHolder.reloadTimestamp += pauseDuration;
            });
            cy3$startPause = -1;
        }
    }
}
