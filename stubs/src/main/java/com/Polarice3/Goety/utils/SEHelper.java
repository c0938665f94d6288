/** Stand-in for Goety's SEHelper. */
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.api.entities.IOwned;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SEHelper {
	/** Goety's default soul value of a kill (MainConfig.DefaultSouls). */
	public static final int DEFAULT_SOULS = 5;
	private static final Map<UUID, Integer> SOUL_ENERGY = new ConcurrentHashMap<>();

	/** Souls a kill of the victim gives: none for owned servants, else the default value. */
	public static int getSoulGiven(LivingEntity victim) {
		if (victim == null || victim instanceof IOwned owned && owned.getTrueOwner() != null) return 0;
		return DEFAULT_SOULS;
	}

	public static int getSESouls(Player player) {
		return SOUL_ENERGY.getOrDefault(player.m_20148_(), 0);
	}

	public static void increaseSouls(Player player, int souls) {
		SOUL_ENERGY.merge(player.m_20148_(), souls, Integer::sum);
	}
}
