/** Stand-in for Minecraft's AbstractArrow. */
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, level);
		m_6034_(shooter.m_20185_(), shooter.m_20227_(0.9) - 0.1, shooter.m_20189_());
		m_5602_(shooter);
	}

	/**
	 * A plain field here, not synced or saved as "crit" as in Minecraft.
	 */
	private boolean crit;

	/** setCritArrow */
	public void m_36762_(boolean crit) { this.crit = crit; }

	/** isCritArrow */
	public boolean m_36792_() { return crit; }
}
