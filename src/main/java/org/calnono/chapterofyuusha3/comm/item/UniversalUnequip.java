/*
 * An item used on a living entity that strips its gear on the server. It empties each curio slot
 * of every slot type, then the armour slots while armorEnabled is set, and collects every removed
 * stack in one list. The list goes to the using player's inventory, with anything rejected dropped
 * at the player, and a gray message gives the total count.
 */
package org.calnono.chapterofyuusha3.comm.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.config.core.ItemConfig;
import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * 万用拆除器
 */
public class UniversalUnequip extends BaseItem {
    public UniversalUnequip(String name) {
        super(name);
    }

    /**
     * Takes off every curio the entity wears, and its armour while armorEnabled is on. The client
     * side, a disabled tool and an entity that wears nothing get PASS.
     */
    @NotNull
    @Override
    public InteractionResult m_6880_(@NotNull ItemStack stack, @NotNull Player player, @NotNull LivingEntity entity, @NotNull InteractionHand usedHand) {
        // 仅服务端执行逻辑
        if (player.m_9236_().m_5776_() || !ItemConfig.UniversalUnequip.enabled) return InteractionResult.PASS;

        // Holds the original stacks so they can be handed over after both passes and counted in
        // the message.
        List<ItemStack> removed = new ArrayList<>();
        // 卸下饰品: emptying the slot gives each curio its unequip hook
        CuriosApi.getCuriosInventory(entity).resolve().ifPresent(handler -> handler.getCurios().values().forEach(curios -> {
            // Walks each index of one slot type's handler; empty slots are skipped so they are not
            // counted.
            for (int i = 0; i < curios.getSlots(); i++) {
                ItemStack curio = curios.getStacks().getStackInSlot(i);
                if (curio.m_41619_()) continue;
                // The slot is set to the empty stack while curio still holds the original, which
                // is what gets returned to the player.
                curios.getStacks().setStackInSlot(i, ItemStack.f_41583_);
                removed.add(curio);
            }
        }));

        // 卸下盔甲
        if (ItemConfig.UniversalUnequip.armorEnabled) {
            // Only slots whose type is ARMOR are cleared; hand slots keep their items.
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (slot.m_20743_() != EquipmentSlot.Type.ARMOR || entity.m_6844_(slot).m_41619_()) continue;
                // The stack is read before the slot is cleared; reading it afterwards would return
                // the empty stack.
                removed.add(entity.m_6844_(slot));
                entity.m_8061_(slot, ItemStack.f_41583_);
            }
        }
        // PASS with nothing removed means no message is sent and no SUCCESS is claimed.
        if (removed.isEmpty()) return InteractionResult.PASS;

        // 放入背包，背包满了则掉落在玩家位置
        removed.forEach(item -> {
            // When the inventory add reports failure, the stack is dropped at the player's
            // position instead of being lost.
            if (!player.m_150109_().m_36054_(item)) player.m_36176_(item, false);
        });
        // Curios and armour are counted together: 3 curios plus 2 armour pieces give 5.
        player.m_213846_(TextBuilder.of(entity.m_5446_()).append(" 已被卸下 " + removed.size() + " 件装备").gray().build());
        return InteractionResult.SUCCESS;
    }
}
