/*
 * Gives HeavyFishingRoadItem its tooltip text by handing the tooltip list and a Component made
 * from one constant key to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.HeavyFishingRoadItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(HeavyFishingRoadItem.class)
public class HeavyFishingRoadItemMixin extends Item {
    /**
     * Only forwards properties to Item's constructor. The class declares no fields, so there is
     * nothing else to set up.
     */
    public HeavyFishingRoadItemMixin(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list,
                        @NotNull TooltipFlag flagIn) {
        // The method returns nothing, so any new tooltip lines can reach the caller only through
        // changes the helper makes to this same list.
        TooltipHelper.addShiftTooltip(list,
                Component.m_237115_("tooltip.cthulhufishing.heavy_fishing_road"));
    }
}
