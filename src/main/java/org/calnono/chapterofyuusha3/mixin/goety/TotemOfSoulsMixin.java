/*
 * Lets a totem of souls be activated in an inventory by right-clicking it with Arca block items.
 * Activation sets a flag in the totem's tag and spends one block. The tooltip then reads that flag
 * to show either the activated line or the default hint.
 */
package org.calnono.chapterofyuusha3.mixin.goety;

import com.Polarice3.Goety.api.items.magic.ITotem;
import com.Polarice3.Goety.common.blocks.ArcaBlock;
import com.Polarice3.Goety.common.items.magic.TotemOfSouls;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TotemOfSouls.class)
public abstract class TotemOfSoulsMixin extends Item implements ITotem {
    /**
     * Only the presence of this tag key marks activation; its stored value is never read.
     */
    @Unique
    private static final String IS_UP = "isUp";

    public TotemOfSoulsMixin(Properties properties) {
        super(properties);
    }

    /**
     * 用 Arca 方块物品右键图腾可将其激活
     */
    @Override
    public boolean m_142305_(@NotNull ItemStack stack, @NotNull ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess slotAccess) {
        // 仅在服务端处理
        if (player.m_9236_().f_46443_)
            return false;
        // Only a secondary click on a slot the player may modify is handled; anything else returns
        // false so normal stacking proceeds.
        if (action == ClickAction.SECONDARY && slot.m_150651_(player)) {
            // Gets or creates the totem's tag, so the tag exists afterwards even when no
            // activation happens.
            CompoundTag tag = stack.m_41784_();
            // 该物品已经激活, 直接返回
            if (tag.m_128441_(IS_UP))
                return false;
            // 存入物品
            if (other.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof ArcaBlock) {
                // 标记为激活状态
                tag.m_128379_(IS_UP, true);
                // Returning true after taking one block tells the inventory the click was
                // consumed, so the carried stack is not also placed or swapped.
                other.m_41774_(1);
                return true;
            }
        }
        return false;
    }

    @Inject(method = "appendHoverText", at = @At("RETURN"))
    private void appendHoverText(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn, CallbackInfo ci) {
        // Both branches first add an empty line as a spacer. The activated text uses a spectrum
        // gradient and the default text is dark gray.
        if (stack.m_41783_() != null && stack.m_41783_().m_128441_(IS_UP)) {
            tooltip.add(TextBuilder.of("").build());
            tooltip.add(TextBuilder.of("已激活：女仆装备后击杀实体将同时为主人充能灵魂能量")
                    .spectrumGradient()
                    .build());
        } else {
            tooltip.add(TextBuilder.of("").build());
            tooltip.add(TextBuilder.of("女仆佩戴后击杀实体将会为其充能")
                    .darkGray()
                    .build());
        }
    }

}
