/*
 * Through a Mixin, takes over SculkRingItem's tooltip method so the ring's tooltip list is handed
 * with one fixed translation key to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.SculkRingItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(SculkRingItem.class)
public class SculkRingItemMixin extends Item {
    /**
     * Item requires properties in its constructor, so this forwarder is needed for the class to
     * compile.
     */
    public SculkRingItemMixin(Properties properties) {
        super(properties);
    }

    /**
     * Stack, level and flag stay unread, so null level is fine; without super, the helper's lines
     * are all that get added.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        TooltipHelper.addShiftTooltip(list, Component.m_237115_("tooltip.cthulhufishing.sculk_ring"));
    }
}
