/** Stand-in for Minecraft's EntityLookup. */
package net.minecraft.world.level.entity;

import java.util.*;
import javax.annotation.Nullable;

/** The accessible entities of a level by UUID. */
public class EntityLookup<T extends EntityAccess> {
	private final Map<UUID, T> f_156808_ = new LinkedHashMap<>();

	public void m_156814_(T entity) { f_156808_.put(entity.m_20148_(), entity); }

	public void m_156822_(T entity) { f_156808_.remove(entity.m_20148_(), entity); }

	@Nullable
	public T m_156819_(UUID uuid) { return f_156808_.get(uuid); }

	public Iterable<T> m_156811_() { return f_156808_.values(); }
}
