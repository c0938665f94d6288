/** Stand-in for Celestial Artifacts' CAMiscCuriosHandler. */
package com.xiaoyue.celestial_artifacts.events;

import com.xiaoyue.celestial_artifacts.content.curios.charm.SacrificialObject;
import com.xiaoyue.celestial_artifacts.register.CAItems;
import com.xiaoyue.celestial_artifacts.utils.CurioUtils;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CAMiscCuriosHandler {
	@SubscribeEvent
	public static void onLivingDeath(LivingDeathEvent event) {
		if (event.getEntity() instanceof Player player && CurioUtils.hasCurio(player, CAItems.SACRIFICIAL_OBJECT)) {
			SacrificialObject.onPlayerDeath(player);
		}
	}
}
