/*
 * Gives KnifeForRitualBleedingItem its tooltip by passing the tooltip Component list and one
 * constant-key Component to TooltipHelper.addShiftTooltip from the merged m_7373_.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.KnifeForRitualBleedingItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Targets KnifeForRitualBleedingItem through Mixin, so this class's m_7373_ becomes part of that
 * item class when it loads.
 */
@Mixin(KnifeForRitualBleedingItem.class)
public class KnifeForRitualBleedingItemMixin extends Item {
    /**
     * Only forwards properties to Item; the class declares no fields.
     */
    public KnifeForRitualBleedingItemMixin(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list,
                        @NotNull TooltipFlag flagIn) {
        // Each stack of this item gets the same Component, built from the fixed key on every call.
        TooltipHelper.addShiftTooltip(list,
                Component.m_237115_("tooltip.cthulhufishing.knife_for_ritual_bleeding"));
    }
}
