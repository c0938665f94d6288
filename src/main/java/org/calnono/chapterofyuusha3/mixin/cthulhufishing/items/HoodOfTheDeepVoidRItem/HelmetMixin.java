/*
 * Changes the hover text of the Hood of the Deep Void helmet: the mixin overrides the item's
 * tooltip method so it passes one component, built from a translation key, to
 * TooltipHelper.addShiftTooltip together with the tooltip list.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items.HoodOfTheDeepVoidRItem;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.HoodOfTheDeepVoidRItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(HoodOfTheDeepVoidRItem.Helmet.class)
public class HelmetMixin extends HoodOfTheDeepVoidRItem {
    public HelmetMixin(ArmorItem.Type equipmentSlot, Item.Properties properties) {
        super(equipmentSlot, properties);
    }

    /**
     * The superclass method is not called, so nothing it would add appears here; the stack, level
     * and flag are ignored and every stack gets the same key.
     */
    @Override
    public void m_7373_(@NotNull ItemStack itemstack, @Nullable Level world, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
        TooltipHelper.addShiftTooltip(list, Component.m_237115_("tooltip.cthulhufishing.hood_of_the_deep_void_r_helmet"));
    }
}
