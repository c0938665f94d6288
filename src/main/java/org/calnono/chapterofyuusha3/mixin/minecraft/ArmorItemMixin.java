/*
 * When the config switch is on, right-clicking with armor no longer swaps it with the piece
 * already worn in its slot.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ArmorItem.class)
public class ArmorItemMixin {

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    public void use(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        if (!CoreConfig.armorSwapWithEquipmentSlotEnabled) return;
        ItemStack currentHandItem;
        // Takes the stack from whichever hand triggered the use.
        if (hand == InteractionHand.MAIN_HAND) {
            currentHandItem = player.m_21205_();
        } else {
            currentHandItem = player.m_21206_();
        }
        // The equipment slot is derived from the held stack. If that slot is occupied, a failing
        // result carrying the held stack is returned and the vanilla use is cancelled; an empty
        // slot falls through to the normal equip.
        EquipmentSlot equipmentSlot = Mob.m_147233_(currentHandItem);
        ItemStack itemBySlot = player.m_6844_(equipmentSlot);
        // 对应装备栏已有物品时不进行替换
        if (!itemBySlot.m_41619_()) {
            cir.setReturnValue(InteractionResultHolder.m_19100_(currentHandItem));
        }
    }
}
