/** Stand-in for Minecraft's LevelCallback. */
package net.minecraft.world.level.entity;

/** The level's reactions to an entity entering and leaving its storages. */
public interface LevelCallback<T> {
	void m_141989_(T entity);

	void m_141986_(T entity);

	void m_141987_(T entity);

	void m_141981_(T entity);

	void m_141985_(T entity);

	void m_141983_(T entity);
}
