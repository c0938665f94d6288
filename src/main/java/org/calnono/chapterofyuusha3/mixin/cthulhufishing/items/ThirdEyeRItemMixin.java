/*
 * Through a Mixin, takes over ThirdEyeRItem's tooltip method so that its tooltip list is handed,
 * with one fixed translation key, to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.ThirdEyeRItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(ThirdEyeRItem.class)
public class ThirdEyeRItemMixin extends Item {
    /**
     * Item's constructor requires properties, so this forwarder exists only for compilation.
     */
    public ThirdEyeRItemMixin(Properties properties) {
        super(properties);
    }

    /**
     * Stack, level and flag are unused, so null level is fine; skipping super leaves the helper as
     * the only writer to the list.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        TooltipHelper.addShiftTooltip(list, Component.m_237115_("tooltip.cthulhufishing.third_eye_r"));
    }
}
