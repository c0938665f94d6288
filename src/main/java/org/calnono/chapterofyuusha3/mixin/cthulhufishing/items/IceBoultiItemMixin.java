/*
 * Supplies IceBoultiItem's tooltip by passing the tooltip Component list and one Component made
 * from a fixed key to TooltipHelper.addShiftTooltip.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.IceBoultiItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Targets IceBoultiItem through Mixin; the members below are merged into that class when it loads.
 */
@Mixin(IceBoultiItem.class)
public class IceBoultiItemMixin extends Item {
    /**
     * Forwards the properties to Item's constructor and holds no state of its own.
     */
    public IceBoultiItemMixin(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list,
                        @NotNull TooltipFlag flagIn) {
        // Every stack of this item gets the same keyed Component.
        TooltipHelper.addShiftTooltip(list,
                Component.m_237115_("tooltip.cthulhufishing.ice_boulti"));
    }
}
