/*
 * Gives MushroomSpratItem its tooltip: the merged m_7373_ hands the list of tooltip Components and
 * one constant-key Component to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.MushroomSpratItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(MushroomSpratItem.class)
public class MushroomSpratItemMixin extends Item {
    public MushroomSpratItemMixin(Item.Properties properties) {
        super(properties);
    }
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list,
                        @NotNull TooltipFlag flagIn) {
        // The helper gets the caller's list itself, so any lines it adds appear in that tooltip.
        TooltipHelper.addShiftTooltip(list,
                Component.m_237115_("tooltip.cthulhufishing.mushroom_sprat"));
    }
}
