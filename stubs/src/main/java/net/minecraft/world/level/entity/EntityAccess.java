/** Stand-in for Minecraft's EntityAccess. */
package net.minecraft.world.level.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;

/** What the entity storages need of an entity. */
public interface EntityAccess {
	int m_19879_();

	UUID m_20148_();

	BlockPos m_20183_();

	void m_141960_(EntityInLevelCallback callback);
}
