/*
 * Through a Mixin, replaces the tooltip method of the nested FrozenLegginsItem.Leggings class, so
 * those leggings get their tooltip lines only from TooltipHelper.addShiftTooltip, fed one fixed
 * translation key.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items.FrozenLegginsItem;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.FrozenLegginsItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(FrozenLegginsItem.Leggings.class)
public class LeggingsMixin extends FrozenLegginsItem {
    /**
     * Forwards armour type and properties to the outer item class's constructor, which the class
     * needs in order to compile.
     */
    public LeggingsMixin(ArmorItem.Type type, Item.Properties properties) {
        super(type, properties);
    }

    /**
     * Stack, level and flag go unread, so a null level is fine; skipping super leaves the helper
     * as the only source of lines.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        TooltipHelper.addShiftTooltip(list, Component.m_237115_("tooltip.cthulhufishing.frozen_leggins_leggings"));
    }
}
