package org.calnono.chapterofyuusha3.comm.compat.waystones;

import com.moonstone.moonstonemod.init.Items;

import net.blay09.mods.waystones.api.WaystoneTeleportEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

import org.calnono.chapterofyuusha3.utils.CuriosUtils;
import org.calnono.chapterofyuusha3.utils.TextBuilder;

/**
 * A player wearing the Moonstone fermentation curio cannot use a waystone while a hostile mob is
 * within 6 blocks (the rule stated in the fermentation tooltip).
 */
public class WaystoneTeleportationRestrictionHandler {
    private static final double RADIUS = 6.0;

    public static void init() {
        MinecraftForge.EVENT_BUS.addListener(WaystoneTeleportationRestrictionHandler::onWaystoneTeleport);
    }

    private static void onWaystoneTeleport(WaystoneTeleportEvent.Pre event) {
        if (!(event.getContext().getEntity() instanceof ServerPlayer player)) return;

        ItemStack fermentation = CuriosUtils.getFirstCurioItemStack(player, Items.fermentation.get());
        if (fermentation.m_41619_()) return;

        // The box is only a coarse filter; the distance check makes the area a sphere.
        boolean hostileNearby = !player.m_9236_().m_6443_(LivingEntity.class, player.m_20191_().m_82400_(RADIUS),
                entity -> entity instanceof Enemy && entity.m_6084_() && entity.m_20280_(player) <= RADIUS * RADIUS).isEmpty();
        if (!hostileNearby) return;

        event.setCanceled(true);
        player.m_213846_(TextBuilder.of("佩戴 ")
                .append(fermentation.m_41611_())
                .append(" 时, 半径 6 格内存在敌对生物, 无法使用传送石碑")
                .red()
                .build());
    }
}
