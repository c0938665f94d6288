/*
 * Supplies MusrhoomRingItem's tooltip: m_7373_ hands the tooltip Component list and one Component
 * made from a fixed key to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.MusrhoomRingItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(MusrhoomRingItem.class)
public class MusrhoomRingItemMixin extends Item {
    public MusrhoomRingItemMixin(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list,
                        @NotNull TooltipFlag flagIn) {
        // The Component depends only on the constant key, never on the stack shown.
        TooltipHelper.addShiftTooltip(list,
                Component.m_237115_("tooltip.cthulhufishing.musrhoom_ring"));
    }
}
