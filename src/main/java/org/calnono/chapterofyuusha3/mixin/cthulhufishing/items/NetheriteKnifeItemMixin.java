/*
 * Gives NetheriteKnifeItem its tooltip by passing the tooltip list and one constant-key Component
 * to TooltipHelper.addShiftTooltip from the merged m_7373_.
 */
package org.calnono.chapterofyuusha3.mixin.cthulhufishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.cthulhufishing.item.NetheriteKnifeItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.cthulhufishing.TooltipHelper;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(NetheriteKnifeItem.class)
public class NetheriteKnifeItemMixin extends Item {
    /**
     * Forwards the properties to Item's constructor and adds no state of its own.
     */
    public NetheriteKnifeItemMixin(Properties properties) {
        super(properties);
    }


    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list,
                        @NotNull TooltipFlag flagIn) {
        // The method returns nothing, so the helper's changes to the list are its only effect.
        TooltipHelper.addShiftTooltip(list,
                Component.m_237115_("tooltip.cthulhufishing.netherite_knife"));
    }
}
