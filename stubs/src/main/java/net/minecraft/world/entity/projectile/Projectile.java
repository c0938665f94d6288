/** Stand-in for Minecraft's Projectile. */
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
	@Nullable
	private UUID f_37244_;
	@Nullable
	private Entity f_150163_;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(@Nullable Entity owner) {
		f_37244_ = owner == null ? null : owner.m_20148_();
		f_150163_ = owner;
	}

	/** getOwner: the cached shooter, else looked up by UUID in a server level */
	@Nullable
	public Entity m_19749_() {
		if (f_150163_ != null && !f_150163_.m_213877_()) return f_150163_;
		if (f_37244_ != null && m_9236_() instanceof ServerLevel level) return f_150163_ = level.m_8791_(f_37244_);
		return null;
	}

	@Override
	protected void m_8097_() {}

	/**
	 * Minecraft also saves LeftOwner and HasBeenShot; this stub writes only Owner.
	 */
	@Override
	protected void m_7380_(CompoundTag tag) {
		if (f_37244_ != null) tag.m_128362_("Owner", f_37244_);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128403_("Owner")) {
			f_37244_ = tag.m_128342_("Owner");
			f_150163_ = null;
		}
	}
}
