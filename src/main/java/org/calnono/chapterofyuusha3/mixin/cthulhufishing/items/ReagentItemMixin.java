/*
 * Supplies ReagentItem's tooltip by passing the tooltip Component list and one constant-key
 * Component to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.ReagentItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Targets ReagentItem through Mixin, so the members below are merged into that class when it
 * loads.
 */
@Mixin(ReagentItem.class)
public class ReagentItemMixin extends Item {
    /**
     * Only forwards properties to Item's constructor; the class declares no fields.
     */
    public ReagentItemMixin(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list,
                        @NotNull TooltipFlag flagIn) {
        // The key is fixed, so the added text is the same for every stack.
        TooltipHelper.addShiftTooltip(list,
                Component.m_237115_("tooltip.cthulhufishing.reagent"));
    }
}
