/** Stand-in for Forge's EntityEvent. */
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
	private final Entity entity;

	public EntityEvent(Entity entity) { this.entity = entity; }

	public Entity getEntity() { return entity; }

	/**
	 * Forge's EnteringSection also offers getOldPos, getNewPos and didChunkChange; this stub does
	 * not.
	 */
	public static class EnteringSection extends EntityEvent {
		private final long packedOldPos;
		private final long packedNewPos;

		public EnteringSection(Entity entity, long packedOldPos, long packedNewPos) {
			super(entity);
			this.packedOldPos = packedOldPos;
			this.packedNewPos = packedNewPos;
		}

		public long getPackedOldPos() { return packedOldPos; }

		public long getPackedNewPos() { return packedNewPos; }
	}
}
