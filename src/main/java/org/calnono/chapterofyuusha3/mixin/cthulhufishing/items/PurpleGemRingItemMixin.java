/*
 * Adds tooltip text to PurpleGemRingItem: its m_7373_ hands the list of tooltip Components and one
 * Component built from a fixed key to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.PurpleGemRingItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(PurpleGemRingItem.class)
public class PurpleGemRingItemMixin extends Item {
    public PurpleGemRingItemMixin(Properties properties) {
        super(properties);
    }
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list,
                        @NotNull TooltipFlag flagIn) {

        // Each call builds the Component from the same key, so every stack gets identical text.
        TooltipHelper.addShiftTooltip(list,
                Component.m_237115_("tooltip.cthulhufishing.purple_gem_ring"));
    }
}
