/*
 * Mixes into CrimsonFingerItem so its m_7373_ adds a shift tooltip to the list it is given.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.CrimsonFingerItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(CrimsonFingerItem.class)
public class CrimsonFingerItemMixin extends Item {
    /**
     * Exists only to satisfy the Item superclass constructor; Mixin does not merge it into
     * CrimsonFingerItem.
     */
    public CrimsonFingerItemMixin(Properties properties) {
        super(properties);
    }

    /**
     * Hands list and the crimson_finger key's Component.m_237115_ result to
     * TooltipHelper.addShiftTooltip; the parent m_7373_ is not called from here.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        TooltipHelper.addShiftTooltip(list, Component.m_237115_("tooltip.cthulhufishing.crimson_finger"));
    }
}
