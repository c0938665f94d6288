/*
 * Supplies the tooltip for HermitSlulkFishItem by passing the tooltip Component list and one keyed
 * Component to TooltipHelper.addShiftTooltip from the merged m_7373_.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.HermitSlulkFishItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(HermitSlulkFishItem.class)
public class HermitSlulkFishItemMixin extends Item {
    public HermitSlulkFishItemMixin(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list,
                        @NotNull TooltipFlag flagIn) {
        // The Component comes from a fixed key and does not vary with the stack.
        TooltipHelper.addShiftTooltip(list,
                Component.m_237115_("tooltip.cthulhufishing.hermit_slulk_fish"));
    }
}
