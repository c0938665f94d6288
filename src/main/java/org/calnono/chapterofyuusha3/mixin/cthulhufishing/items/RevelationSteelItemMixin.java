/*
 * Through a Mixin, RevelationSteelItem's tooltip method is taken over so that hovering the item
 * passes the tooltip list and one fixed translation key to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.RevelationSteelItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(RevelationSteelItem.class)
public class RevelationSteelItemMixin extends Item {
    /**
     * Item has no no-argument constructor, so this forward to super is needed only for the class
     * to compile.
     */
    public RevelationSteelItemMixin(Properties properties) {
        super(properties);
    }

    /**
     * No super call, and stack, level and flag are unused, so the helper's output is the whole
     * tooltip addition.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        TooltipHelper.addShiftTooltip(list, Component.m_237115_("tooltip.cthulhufishing.revelation_steel"));
    }
}
