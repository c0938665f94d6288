package org.calnono.chapterofyuusha3.mixin.namelesstrinkets;

import com.cozary.nameless_trinkets.init.ModItems;

import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.network.pack.client.MagnetUpdatePacket;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.theillusivec4.curios.api.SlotContext;

/**
 * A magnet switched off by the magnet key (MagnetUpdatePacket's disabled tag) skips its curio tick,
 * so it stops pulling until it is switched on again.
 */
@Mixin(value = ModItems.Magnet.class, remap = false)
public class MagnetMixin {
    @Inject(method = "curioTick", at = @At("HEAD"), cancellable = true)
    private void curioTick(SlotContext slotContext, ItemStack stack, CallbackInfo ci) {
        if (MagnetUpdatePacket.getDisabled(stack)) ci.cancel();
    }
}
