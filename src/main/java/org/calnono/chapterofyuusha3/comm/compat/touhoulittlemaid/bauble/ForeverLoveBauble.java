/*
 * Bauble that, while a maid wears it, cancels MaidAttackEvent when the damage source traces back
 * to her owner. It also scales the damage she deals and takes by her favorability level.
 * getInstance hands out one shared instance, and both handlers look for that instance in the
 * maid's bauble slots on every event.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.api.event.MaidAttackEvent;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.util.ItemsUtil;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ForeverLoveBauble extends UniqueEquipBauble {
    private static final ForeverLoveBauble instance = new ForeverLoveBauble();

    private ForeverLoveBauble() {

    }

    public static ForeverLoveBauble getInstance() {
        return instance;
    }

    /**
     * 来自主人的攻击取消
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onMaidAttackEvent(MaidAttackEvent event) {
        // A negative slot means the maid does not wear this bauble, so the event is left
        // untouched.
        int slot = ItemsUtil.getBaubleSlotInMaid(event.getMaid(), this);
        if (slot >= 0) {
            LivingEntity owner = event.getMaid().m_269323_();
            if (owner != null) {
                // The owner is compared against both m_7639_ and m_7640_ of the source, so either
                // one matching is enough to cancel.
                if (owner.equals(event.getSource().m_7639_())) {
                    event.setCanceled(true);
                    return;
                }
                if (owner.equals(event.getSource().m_7640_())) {
                    event.setCanceled(true);
                    return;
                }
            }
        }
    }

    //好感度会增加造成的伤害并减少受到的伤害
    @SubscribeEvent
    public void onHurtEvent(LivingHurtEvent event) {
        LivingEntity hurtEntity = event.getEntity();
        Entity attackEntity = event.getSource().m_7639_();
        if (attackEntity instanceof EntityMaid maid) {
            int slot = ItemsUtil.getBaubleSlotInMaid(maid, this);
            if (slot >= 0) {
                int level = maid.getFavorabilityManager().getLevel();
                // Dealt damage grows 10% per favorability level: at level 3, a hit of 10 becomes
                // 10 × 1.3 = 13.
                event.setAmount(event.getAmount() * (1.0f + level * 0.1f));
            }
        }
        // This check runs after the attacker branch. When a wearing maid hits another wearing
        // maid, both factors apply: 10 at attacker level 3 and target level 2 gives 13, then 13 ×
        // 0.8 = 10.4.
        if (hurtEntity instanceof EntityMaid maid) {
            int slot = ItemsUtil.getBaubleSlotInMaid(maid, this);
            if (slot >= 0) {
                int level = maid.getFavorabilityManager().getLevel();
                // Taken damage shrinks 10% per level: at level 3, a hit of 10 becomes 7.
                event.setAmount(event.getAmount() * (1.0f - level * 0.1f));
            }
        }
    }

    @Override
    public void onPutOn(EntityMaid maid, ItemStack baubleItem) {

    }

    @Override
    public void onTakeOff(EntityMaid maid, ItemStack baubleItem) {

    }
}
