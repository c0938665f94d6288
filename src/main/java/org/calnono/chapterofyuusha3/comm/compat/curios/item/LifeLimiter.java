/*
 * Records in the shared static set HPS the UUIDs of entities wearing this item, changing it only
 * where f_46443_ is false. Equipping adds the UUID and unequipping removes it. curioTick re-adds a
 * missing UUID every 40 ticks while the item is worn. Leaving the level (for non-players), logging
 * out and server stop each drop entries.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.SlotContext;

// 生命规制
public class LifeLimiter extends CuriosItemBase {
	public static final Set<UUID> HPS = ConcurrentHashMap.newKeySet();

	public LifeLimiter(String id) {
		super(id);
	}

	@Override
	public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
		if (!slotContext.entity().m_9236_().f_46443_) {
			HPS.add(slotContext.entity().m_20148_());
		}
		super.onEquip(slotContext, prevStack, stack);
	}

	@Override
	public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
		if (!slotContext.entity().m_9236_().f_46443_) {
			HPS.remove(slotContext.entity().m_20148_());
		}
		super.onUnequip(slotContext, newStack, stack);
	}

	// 每40 tick一次
	@Override
	public void curioTick(SlotContext slotContext, ItemStack stack) {
		LivingEntity entity = slotContext.entity();
		if (entity == null || entity.m_9236_().f_46443_) { return; }
		// E.g. f_19797_ = 80 continues, while 81 returns.
		if (entity.f_19797_ % 40 != 0) { return; }
		// Restores the entry if a leave-level event removed it while the item is still worn.
		if (HPS.contains(entity.m_20148_())) { return; }
		HPS.add(entity.m_20148_());
	}

	@SubscribeEvent
	public void onEntityLeaveLevelEvent(EntityLeaveLevelEvent event) {
		// Players are skipped here and removed on logout instead, so a player leaving one level
		// keeps its entry.
		if (event.getEntity() instanceof Player) { return; }
		HPS.remove(event.getEntity().m_20148_());
	}

	@SubscribeEvent
	public void onPlayerLogOut(PlayerEvent.PlayerLoggedOutEvent event) {
		HPS.remove(event.getEntity().m_20148_());
	}

	@SubscribeEvent
	public void onServerStopped(ServerStoppedEvent event) {
		HPS.clear();
	}
}
