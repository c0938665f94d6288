/** Stand-in for Enigmatic Legacy's SuperpositionHandler. */
package com.aizistral.enigmaticlegacy.handlers;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.CuriosApi;

public class SuperpositionHandler {
	public static boolean hasCurio(LivingEntity entity, Item item) {
		return CuriosApi.getCuriosInventory(entity).resolve().map(handler -> handler.isEquipped(item)).orElse(false);
	}
}
