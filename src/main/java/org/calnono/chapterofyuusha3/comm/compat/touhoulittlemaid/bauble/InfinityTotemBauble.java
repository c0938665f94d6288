/*
 * Lets a maid wearing this bauble survive death. The high-priority MaidDeathEvent handler calls
 * useInfinityTotem and cancels the event when it reports success. That method wears the stack,
 * sets health to 10, applies four effects and extends the invulnerability counter kept through
 * MaidAbilityHelper. The static instance is the object bound to the item, and because the
 * constructor subscribes itself to the Forge bus, every construction adds another listener.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;
import com.github.tartaricacid.touhoulittlemaid.api.event.MaidDeathEvent;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.util.ItemsUtil;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid.MaidAbilityHelper;

public class InfinityTotemBauble implements IMaidBauble {
    private static final InfinityTotemBauble instance = new InfinityTotemBauble();

    public InfinityTotemBauble() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static InfinityTotemBauble getInstance() {
        return instance;
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onMaidDeath(MaidDeathEvent event) {
        EntityMaid maid = event.getMaid();
        // Cancelling only on a true result leaves deaths of maids without the bauble unaffected.
        if (useInfinityTotem(maid)) {
            event.setCanceled(true);
        }
    }

    public boolean useInfinityTotem(EntityMaid maid) {
        int slot = ItemsUtil.getBaubleSlotInMaid(maid, this);
        if (slot >= 0) {
            ItemStack stackInSlot = maid.getMaidBauble().getStackInSlot(slot);
            // Stacks whose tag holds Unbreakable as true are never worn; any other stack has its
            // m_41773_ value raised by one per saved death.
            if (!stackInSlot.m_41784_().m_128471_("Unbreakable")) {
                stackInSlot.m_41721_(stackInSlot.m_41773_() + 1);
            }
            maid.m_21153_(10f);
            maid.m_21219_();
            // Each MobEffectInstance takes a duration in ticks and an amplifier: 2600 ticks is 130
            // s at amplifier 4, 400 is 20 s at 1, 700 is 35 s at 2, and 1100 is 55 s at 0.
            maid.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 2600, 4));
            maid.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 400, 1));
            maid.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 700, 2));
            maid.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 1100, 0));
            // The instanceof guard skips this step for maids that don't implement
            // MaidAbilityHelper. The 200 ticks (10 s) are added to whatever remains on the counter
            // rather than replacing it.
            if (maid instanceof MaidAbilityHelper helper) {
                helper.cy3$setHealth(10F);
                helper.cy3$setInvulTick(helper.cy3$getInvulTick() + 200);
            }
            return true;
        }
        return false;
    }
}
