/** Stand-in for Minecraft's DamageSources. */
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	/**
	 * Made here, not taken from the damage-type registry as in vanilla.
	 */
	private final DamageType playerAttack = new DamageType("player", 0.1F, Set.of());

	public DamageSource m_269075_(Player player) { return new DamageSource(playerAttack, player); }
}
