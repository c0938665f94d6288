/** Stand-in for Minecraft's EntityDataSerializer. */
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

/**
 * There is no copy method, unlike Minecraft's serializers.
 */
public interface EntityDataSerializer<T> {
	/** write */
	void m_135025_(FriendlyByteBuf buf, T value);
	/** read */
	T m_6709_(FriendlyByteBuf buf);

	/** createAccessor */
	default EntityDataAccessor<T> m_135021_(int id) { return new EntityDataAccessor<>(id, this); }
}
