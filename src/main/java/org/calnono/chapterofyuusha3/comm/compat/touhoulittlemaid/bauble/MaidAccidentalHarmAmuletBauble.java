/*
 * Bauble that shields a wearing maid from players. MaidHurtEvent and MaidAttackEvent are cancelled
 * when the source's m_7639_ is a Player. Hurt events with no m_7639_ are scaled down by
 * favorability instead. Each instance subscribes itself to the Forge bus in its constructor.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.api.event.MaidAttackEvent;
import com.github.tartaricacid.touhoulittlemaid.api.event.MaidHurtEvent;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.util.ItemsUtil;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MaidAccidentalHarmAmuletBauble extends UniqueEquipBauble {
    public MaidAccidentalHarmAmuletBauble() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * 来自玩家的伤害全部免疫
     * 没有来源实体的伤害根据好感度减免伤害
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onMaidHurt(MaidHurtEvent event) {
        EntityMaid maid = event.getMaid();
        int slot = ItemsUtil.getBaubleSlotInMaid(maid, this);
        if (slot >= 0) {
            // HIGHEST priority makes this cancel happen before the other listeners run.
            if (event.getSource().m_7639_() instanceof Player) {
                event.setCanceled(true);
                return;
            }

            if (event.getSource().m_7639_() == null) {
                // The reduction is 15% per level, capped at 100%: level 2 leaves 10 × 0.7 = 7,
                // while level 7 computes 1.05, which is capped to 1 and leaves 0.
                event.setAmount(event.getAmount() * (1 - Math.min(0.15f * maid.getFavorabilityManager().getLevel(), 1f)));
            }
        }
    }

    /**
     * 玩家的攻击取消
     */
    @SubscribeEvent
    public void onMaidAttack(MaidAttackEvent event) {
        int slot = ItemsUtil.getBaubleSlotInMaid(event.getMaid(), this);
        if (slot >= 0) {
            // Attack events from a Player are cancelled at normal priority; this handler leaves
            // every other source alone.
            if (event.getSource().m_7639_() instanceof Player) {
                event.setCanceled(true);
            }
        }
    }
}
