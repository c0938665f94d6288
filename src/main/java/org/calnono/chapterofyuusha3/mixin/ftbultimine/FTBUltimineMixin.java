/*
 * Stops FTB Ultimine from treating an Infinity pickaxe as a valid tool while its hammer flag is
 * set.
 */
package org.calnono.chapterofyuusha3.mixin.ftbultimine;

import committee.nova.mods.avaritia.common.item.tools.infinity.InfinityPickaxeItem;

import dev.ftb.mods.ftbultimine.FTBUltimine;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FTBUltimine.class)
public class FTBUltimineMixin {
    /**
     * Runs at the start of isValidTool; when the check fails, the original method continues.
     * Reading the flag creates an empty tag on the stack if it has none.
     */
    @Inject(method = "isValidTool", at = @At("HEAD"), cancellable = true, remap = false)
    private static void isValidTool(ItemStack mainHand, ItemStack offHand, CallbackInfoReturnable<Boolean> cir) {
        if (mainHand.m_41720_() instanceof InfinityPickaxeItem && mainHand.m_41784_().m_128471_("hammer"))
            cir.setReturnValue(false);
    }
}
