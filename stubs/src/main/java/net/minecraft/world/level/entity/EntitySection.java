/** Stand-in for Minecraft's EntitySection. */
package net.minecraft.world.level.entity;

import java.util.*;

/** The entities of one 16x16x16 section. */
public class EntitySection<T extends EntityAccess> {
	private final List<T> f_156827_ = new ArrayList<>();
	/**
	 * Fixed when the section is made; Minecraft's EntitySection can later update its visibility as
	 * the chunk's status changes.
	 */
	private final Visibility f_156829_;

	public EntitySection(Visibility visibility) { f_156829_ = visibility; }

	public void m_188346_(T entity) { f_156827_.add(entity); }

	public boolean m_188355_(T entity) { return f_156827_.remove(entity); }

	public boolean m_156833_() { return f_156827_.isEmpty(); }

	public Visibility m_156848_() { return f_156829_; }
}

