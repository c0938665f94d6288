/*
 * A maid bauble that adds the maid's UUID to LifeLimiter.HPS when put on and removes it when taken
 * off. Both callbacks are guarded by the same level check.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.LifeLimiter;

/**
 * 生命规制 (女仆): 与饰品版相同, 佩戴的女仆记入 LifeLimiter.HPS
 */
public class LifeLimiterBauble implements IMaidBauble {
    @Override
    public void onPutOn(EntityMaid maid, ItemStack baubleItem) {
        if (!maid.m_9236_().f_46443_) {
            // Keyed by the maid's UUID, so the entry follows the maid rather than the bauble
            // stack.
            LifeLimiter.HPS.add(maid.m_20148_());
        }
    }

    @Override
    public void onTakeOff(EntityMaid maid, ItemStack baubleItem) {
        if (!maid.m_9236_().f_46443_) {
            LifeLimiter.HPS.remove(maid.m_20148_());
        }
    }
}
