/** Stand-in for Minecraft's ArrowItem. */
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;

/**
 * m_6394_ ignores the stack; Minecraft copies its potion effects onto the arrow.
 */
public class ArrowItem extends Item {
	public ArrowItem(Item.Properties properties) { super(properties); }

	/** createArrow */
	public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) { return new Arrow(level, shooter); }
}
