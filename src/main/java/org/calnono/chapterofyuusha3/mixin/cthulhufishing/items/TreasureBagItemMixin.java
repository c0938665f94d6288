/*
 * Through a Mixin, takes over TreasureBagItem's tooltip method, sending the bag's tooltip list and
 * one fixed translation key to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.TreasureBagItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(TreasureBagItem.class)
public class TreasureBagItemMixin extends Item {
    /**
     * Forwards properties to Item, whose constructor needs them, solely so the class compiles.
     */
    public TreasureBagItemMixin(Properties properties) {
        super(properties);
    }

    /**
     * Only the list is used, so a null level does no harm; without super, the helper provides
     * every line added here.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        TooltipHelper.addShiftTooltip(list, Component.m_237115_("tooltip.cthulhufishing.treasure_bag"));
    }
}
