package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.Polarice3.Goety.api.items.magic.ITotem;
import com.Polarice3.Goety.utils.SEHelper;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.util.ItemsUtil;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * 灵魂图腾 (女仆): 女仆击杀实体为图腾充能, 图腾激活 (isUp) 后同时为主人充能
 */
public class TotemOfSoulsBauble extends UniqueEquipBauble {
    /**
     * Same key TotemOfSoulsMixin writes; only its presence counts.
     */
    private static final String IS_UP = "isUp";

    @SubscribeEvent
    public void onMaidKill(LivingDeathEvent event) {
        if (!(event.getSource().m_7639_() instanceof EntityMaid maid) || maid.m_9236_().f_46443_) return;
        int slot = ItemsUtil.getBaubleSlotInMaid(maid, this);
        if (slot < 0) return;
        // Goety's own soul value of the victim, the amount a player would get for the kill.
        int souls = SEHelper.getSoulGiven(event.getEntity());
        if (souls <= 0) return;
        ItemStack totem = maid.getMaidBauble().getStackInSlot(slot);
        ITotem.increaseSouls(totem, souls);
        if (totem.m_41783_() != null && totem.m_41783_().m_128441_(IS_UP) && maid.m_269323_() instanceof Player owner) {
            SEHelper.increaseSouls(owner, souls);
        }
    }
}
