/*
 * Extends the fermentation curio with an owner binding. Equipping on the server writes the
 * wearer's UUID into the stack's tag as "player_uuid", and canEquip refuses an intensified stack
 * whose stored UUID names someone else. The tooltip injection shows the intensify effect and who
 * the stack is bound to. The "isIntensify" flag decides whether the binding is checked or shown at
 * all.
 */
package org.calnono.chapterofyuusha3.mixin.moonstonemod;

import com.moonstone.moonstonemod.Handler;
import com.moonstone.moonstonemod.item.TheNecora.fermentation;
import com.moonstone.moonstonemod.moonstoneitem.extend.TheNecoraIC;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.theillusivec4.curios.api.SlotContext;

// The necora's fermentation
@Mixin(fermentation.class)
public class fermentationMixin extends TheNecoraIC {

    /**
     * 绑定
     */
    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        super.onEquip(slotContext, prevStack, stack);
        if (slotContext.entity() instanceof ServerPlayer serverPlayer) {
            // Only a stack that already has a tag gets the UUID; a stack with a null tag stays
            // unbound.
            if (stack.m_41783_() != null) {
                stack.m_41783_().m_128359_("player_uuid", serverPlayer.m_20148_().toString());
            }
        }
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof ServerPlayer serverPlayer) {
            // The ownership check applies only to intensified stacks; other stacks go straight to
            // the Handler.hascurio check.
            if (stack.m_41783_() != null && stack.m_41783_().m_128471_("isIntensify")) {
                // A stored value UUID.fromString cannot parse throws IllegalArgumentException,
                // which is swallowed, so such a stack falls through to the last check instead of
                // being refused.
                try {
                    // 如果不是同一个人 那么就禁止穿戴
                    UUID playerUuid = UUID.fromString(stack.m_41783_().m_128461_("player_uuid"));
                    if (!playerUuid.equals(serverPlayer.m_20148_())) return false;
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        // Equipping is also refused whenever Handler.hascurio returns true for the entity and this
        // item.
        return !Handler.hascurio(slotContext.entity(), stack.m_41720_());
    }

    @Override
    public boolean m_142305_(@NotNull ItemStack me, @NotNull ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess slotAccess) {
        // Only the click action decides the result; the stacks, slot, player and slot access are
        // ignored.
        if (action.equals(ClickAction.SECONDARY)) return true;
        return false;
    }

    /**
     * 提示词
     */
    @OnlyIn(Dist.CLIENT)
    @Inject(method = "appendHoverText", at = @At("RETURN"))
    private void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags, CallbackInfo ci) {
        tooltip.add(TextBuilder.of("*佩戴后使用传送石碑 玩家半径 6 格内不允许存在敌对生物").red().build());
        tooltip.add(TextBuilder.of("").build());
        // The first two lines are added for every stack; the method stops before the intensify
        // lines when there is no local player to compare against.
        if (Minecraft.m_91087_().f_91074_ == null)
            return;
        UUID uuid = Minecraft.m_91087_().f_91074_.m_20148_();
        if (stack.m_41783_() == null || !stack.m_41783_().m_128471_("isIntensify"))
            return;
        tooltip.add(TextBuilder.of("该饰品受到圆环之理的赐福拥有 50% 概率穿透纯化抗性的能力").spectrumGradient().build());
        // The binding lines appear only when the stored UUID parses; otherwise the tooltip ends
        // after the intensify line.
        try {
            UUID playerUuid = UUID.fromString(stack.m_41783_().m_128461_("player_uuid"));
            tooltip.add(TextBuilder.of("").build());
            // Compares against the local client player's UUID, so the same stack reads differently
            // to its owner and to anyone else.
            if (uuid.equals(playerUuid))
                tooltip.add(TextBuilder.of("该饰品绑定于你").gold().build());
            else tooltip.add(TextBuilder.of("该饰品的绑定于：%s".formatted(playerUuid)).red().build());
        } catch (IllegalArgumentException ignored) {
        }
    }
}
