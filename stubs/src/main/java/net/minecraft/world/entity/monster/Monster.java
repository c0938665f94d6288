/** Stand-in for Minecraft's Monster. */
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Monster extends PathfinderMob implements Enemy {
	/**
	 * Minecraft's constructor also sets the experience reward to 5; this one only calls super.
	 */
	public Monster(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}
}
