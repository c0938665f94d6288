/*
 * Through a Mixin, takes over RunicTabletItem's tooltip method so the item's tooltip list is
 * handed, with one fixed translation key, to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.RunicTabletItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(RunicTabletItem.class)
public class RunicTabletItemMixin extends Item {
    /**
     * Exists only because Item's constructor needs properties; it forwards them and adds nothing.
     */
    public RunicTabletItemMixin(Properties properties) {
        super(properties);
    }

    /**
     * Level may be null without harm since only the list is used; without a super call, the helper
     * is the sole writer to it.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        TooltipHelper.addShiftTooltip(list, Component.m_237115_("tooltip.cthulhufishing.runic_tablet"));
    }
}
