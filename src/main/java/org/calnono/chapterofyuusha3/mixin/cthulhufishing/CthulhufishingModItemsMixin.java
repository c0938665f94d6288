/*
 * Replaces the body of CthulhufishingModItems.block at its head. It registers its own BlockItem in
 * the target's REGISTRY, named by block.getId().m_135815_(), and returns that registration, so the
 * original body is skipped.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.init.CthulhufishingModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CthulhufishingModItems.class, remap = false)
public class CthulhufishingModItemsMixin {
    /**
     * Shadowed so items registered here go into the same DeferredRegister as the mod's own items.
     */
    @Shadow @Final public static DeferredRegister<Item> REGISTRY;

    @Inject(method = "block", at = @At("HEAD"), cancellable = true)
    private static void block(RegistryObject<Block> block, CallbackInfoReturnable<RegistryObject<Item>> cir) {
        // Without an id there is no name to register under, so the original method runs unchanged.
        if (block.getId() == null) return;
        // Setting the return value cancels the original, so each block is registered once. The
        // supplier defers block.get() until the item is created.
        cir.setReturnValue(REGISTRY.register(block.getId().m_135815_(),
                () -> new BlockItem(block.get(), new Item.Properties()){
                    @Override
                    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
                        // The key is the prefix plus the id string; for example, "example_block"
                        // yields tooltip.cthulhufishing.example_block.
                        TooltipHelper.addShiftTooltip(list, Component.m_237115_("tooltip.cthulhufishing." + block.getId().m_135815_()));
                    }
                }));
    }
}
