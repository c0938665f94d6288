/** Stand-in for Celestial Artifacts' SacrificialObject. */
package com.xiaoyue.celestial_artifacts.content.curios.charm;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class SacrificialObject extends Item implements ICurioItem {
	private static final Map<UUID, Integer> DEATHS = new ConcurrentHashMap<>();

	public SacrificialObject() {
		super(new Item.Properties().m_41487_(1));
	}

	public static void onPlayerDeath(Player player) {
		DEATHS.merge(player.m_20148_(), 1, Integer::sum);
	}

	public static int getDeaths(Player player) {
		return DEATHS.getOrDefault(player.m_20148_(), 0);
	}
}
