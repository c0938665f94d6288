/** Stand-in for Minecraft's PersistentEntitySectionManager. */
package net.minecraft.world.level.entity;

import it.unimi.dsi.fastutil.longs.*;
import java.util.*;
import net.minecraft.core.SectionPos;
import net.minecraft.world.entity.Entity;

/**
 * A server level's entity storage: the known UUIDs, the entities per section and the accessible ones by UUID.
 * Nothing loads chunks here, so a chunk without a chunkVisibility entry counts as ticking.
 */
public class PersistentEntitySectionManager<T extends EntityAccess> {
	final Set<UUID> f_157491_ = new HashSet<>();
	final LevelCallback<T> f_157492_;
	private final EntityLookup<T> f_157494_ = new EntityLookup<>();
	final EntitySectionStorage<T> f_157495_;
	private final Long2ObjectMap<Visibility> f_157497_ = new Long2ObjectOpenHashMap<>();
	private final LongSet f_157499_ = new LongOpenHashSet();

	public PersistentEntitySectionManager(Class<T> entityClass, LevelCallback<T> callbacks) {
		f_157492_ = callbacks;
		f_157495_ = new EntitySectionStorage<>(chunk -> f_157497_.getOrDefault(chunk, Visibility.TICKING));
	}

	/** addNewEntity: false when an entity with that UUID is already known */
	public boolean m_157533_(T entity) {
		if (!f_157491_.add(entity.m_20148_())) return false;
		long key = SectionPos.m_175568_(entity.m_20183_());
		EntitySection<T> section = f_157495_.m_156893_(key);
		section.m_188346_(entity);
		entity.m_141960_(new Callback(entity, key, section));
		f_157492_.m_141989_(entity);
		Visibility visibility = section.m_156848_();
		if (visibility.m_157694_()) {
			f_157494_.m_156814_(entity);
			f_157492_.m_141985_(entity);
		}
		if (visibility.m_157695_()) f_157492_.m_141987_(entity);
		return true;
	}

	/** The accessible entities (vanilla wraps this in a LevelEntityGetter). */
	public EntityLookup<T> m_157567_() { return f_157494_; }

	private class Callback implements EntityInLevelCallback {
		private final T entity;
		private long key;
		private EntitySection<T> section;

		Callback(T entity, long key, EntitySection<T> section) {
			this.entity = entity;
			this.key = key;
			this.section = section;
		}

		@Override
		public void m_142044_() {
			long newKey = SectionPos.m_175568_(entity.m_20183_());
			if (newKey == key) return;
			leaveSection();
			key = newKey;
			section = f_157495_.m_156893_(newKey);
			section.m_188346_(entity);
		}

		@Override
		public void m_142472_(Entity.RemovalReason reason) {
			Visibility visibility = section.m_156848_();
			if (visibility.m_157695_()) f_157492_.m_141981_(entity);
			if (visibility.m_157694_()) {
				f_157492_.m_141983_(entity);
				f_157494_.m_156822_(entity);
			}
			if (reason.m_146965_()) f_157492_.m_141986_(entity);
			f_157491_.remove(entity.m_20148_());
			entity.m_141960_(EntityInLevelCallback.f_156799_);
			leaveSection();
		}

		private void leaveSection() {
			if (section.m_188355_(entity) && section.m_156833_()) f_157495_.m_156897_(key);
		}
	}
}
