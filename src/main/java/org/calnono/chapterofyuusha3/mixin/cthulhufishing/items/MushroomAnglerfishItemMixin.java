/*
 * Adds tooltip text to MushroomAnglerfishItem: its m_7373_ hands the tooltip list and one
 * Component made from a constant key to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.MushroomAnglerfishItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(MushroomAnglerfishItem.class)
public class MushroomAnglerfishItemMixin extends Item {
    public MushroomAnglerfishItemMixin(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list,
                        @NotNull TooltipFlag flagIn) {
        // Only the list and the keyed Component reach the helper, so the added text stays the same
        // for every stack.
        TooltipHelper.addShiftTooltip(list,
                Component.m_237115_("tooltip.cthulhufishing.mushroom_anglerfish"));
    }

}
