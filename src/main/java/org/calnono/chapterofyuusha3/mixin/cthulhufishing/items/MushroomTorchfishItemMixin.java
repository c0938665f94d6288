/*
 * Adds tooltip text for MushroomTorchfishItem by passing the tooltip Component list and a
 * Component from one fixed key to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.MushroomTorchfishItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Targets MushroomTorchfishItem via Mixin, so the method below is merged into that class when it
 * loads.
 */
@Mixin(MushroomTorchfishItem.class)
public class MushroomTorchfishItemMixin extends Item {
    /**
     * Only forwards properties to Item; the class keeps no fields, so nothing else needs
     * initialising.
     */
    public MushroomTorchfishItemMixin(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list,
                        @NotNull TooltipFlag flagIn) {
        // The key is constant, so every stack shows the same added Component.
        TooltipHelper.addShiftTooltip(list,
                Component.m_237115_("tooltip.cthulhufishing.mushroom_torchfish"));
    }
}
