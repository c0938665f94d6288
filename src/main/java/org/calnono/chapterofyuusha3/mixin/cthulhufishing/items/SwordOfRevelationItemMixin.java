/*
 * Through a Mixin, takes over SwordOfRevelationItem's tooltip method, so the sword's tooltip list
 * is filled by TooltipHelper.addShiftTooltip with one fixed translation key.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.SwordOfRevelationItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(SwordOfRevelationItem.class)
public class SwordOfRevelationItemMixin extends Item {
    /**
     * Forwards properties to Item's constructor, which has no no-argument form, so the class
     * compiles.
     */
    public SwordOfRevelationItemMixin(Properties properties) {
        super(properties);
    }

    /**
     * Never reads stack, level or flag, so a null level is harmless, and because super is not
     * called, the helper alone decides the tooltip lines.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        TooltipHelper.addShiftTooltip(list, Component.m_237115_("tooltip.cthulhufishing.sword_of_revelation"));
    }
}
