/** Stand-in for Minecraft's TamableAnimal. */
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Extends PathfinderMob directly here; vanilla goes through Animal and AgeableMob.
 */
public class TamableAnimal extends PathfinderMob implements OwnableEntity {
	@Nullable
	private UUID ownerUUID;

	public TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	@Override
	@Nullable
	public UUID m_21805_() { return ownerUUID; }

	public void m_21816_(@Nullable UUID uuid) { ownerUUID = uuid; }

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		ownerUUID = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
	}
}
