/** Stand-in for Celestial Artifacts' CurioUtils. */
package com.xiaoyue.celestial_artifacts.utils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.CuriosApi;

public class CurioUtils {
	/** True when the entity wears any of the items. */
	public static boolean hasCurio(LivingEntity entity, Item... items) {
		return CuriosApi.getCuriosInventory(entity).resolve()
				.map(handler -> java.util.Arrays.stream(items).anyMatch(handler::isEquipped)).orElse(false);
	}
}
