/*
 * Through a Mixin, takes over TentacleStaffItem's tooltip method, so the staff's tooltip list and
 * one fixed translation key go to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.TentacleStaffItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(TentacleStaffItem.class)
public abstract class TentacleStaffItemMixin extends Item {
    /**
     * Forwards properties to Item, which demands them in its constructor, so the class compiles.
     */
    public TentacleStaffItemMixin(Properties properties) {
        super(properties);
    }

    /**
     * Only the list is touched, so null level is harmless; with no super call, the helper supplies
     * every added tooltip line.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        TooltipHelper.addShiftTooltip(list, Component.m_237115_("tooltip.cthulhufishing.tentacle_staff"));
    }
}
