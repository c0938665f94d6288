/** Stand-in for Minecraft's OwnableEntity. */
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.world.level.Level;

public interface OwnableEntity {
	@Nullable
	UUID m_21805_();

	Level m_9236_();

	/** getOwner: the owning player, when it is in the same level */
	@Nullable
	default LivingEntity m_269323_() {
		UUID uuid = m_21805_();
		return uuid == null ? null : m_9236_().m_46003_(uuid);
	}
}
