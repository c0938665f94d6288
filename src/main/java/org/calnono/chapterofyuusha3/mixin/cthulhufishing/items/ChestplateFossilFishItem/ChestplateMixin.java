/*
 * Through a Mixin, replaces the tooltip method of the nested ChestplateFossilFishItem.Chestplate
 * class, so the armour's tooltip list is filled only by TooltipHelper.addShiftTooltip with one
 * fixed translation key.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items.ChestplateFossilFishItem;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.ChestplateFossilFishItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(ChestplateFossilFishItem.Chestplate.class)
public class ChestplateMixin extends ChestplateFossilFishItem {
    /**
     * Extending the outer item class gives access to its (type, properties) constructor; this one
     * just forwards both so the class compiles.
     */
    public ChestplateMixin(ArmorItem.Type type, Item.Properties properties) {
        super(type, properties);
    }

    /**
     * Reads nothing from stack, level or flag, so a null level is harmless, and with no super call
     * the helper alone edits the list.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        TooltipHelper.addShiftTooltip(list, Component.m_237115_("tooltip.cthulhufishing.chestplate_fossil_fish_chestplate"));
    }
}
