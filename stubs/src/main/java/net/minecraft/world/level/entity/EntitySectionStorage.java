/** Stand-in for Minecraft's EntitySectionStorage. */
package net.minecraft.world.level.entity;

import it.unimi.dsi.fastutil.longs.*;
import java.util.stream.Stream;
import javax.annotation.Nullable;

/** Entity sections by section key (SectionPos.asLong); a chunk key is ChunkPos.asLong of the section's x and z. */
public class EntitySectionStorage<T extends EntityAccess> {
	private final Long2ObjectMap<EntitySection<T>> f_156852_ = new Long2ObjectOpenHashMap<>();
	private final Long2ObjectFunction<Visibility> f_156854_;

	public EntitySectionStorage(Long2ObjectFunction<Visibility> initialVisibility) { f_156854_ = initialVisibility; }

	private static long chunkOf(long sectionKey) {
		return (int) (sectionKey >> 42) & 0xFFFFFFFFL | ((long) (int) (sectionKey << 22 >> 42) & 0xFFFFFFFFL) << 32;
	}

	@Nullable
	public EntitySection<T> m_156895_(long sectionKey) { return f_156852_.get(sectionKey); }

	public EntitySection<T> m_156893_(long sectionKey) {
		return f_156852_.computeIfAbsent(sectionKey, k -> new EntitySection<>(f_156854_.get(chunkOf(k))));
	}

	public void m_156897_(long sectionKey) { f_156852_.remove(sectionKey); }

	public LongSet m_156857_() {
		LongSet chunks = new LongOpenHashSet();
		for (long key : f_156852_.keySet()) chunks.add(chunkOf(key));
		return chunks;
	}

	public Stream<EntitySection<T>> m_156888_(long chunkKey) {
		// Sections come out in hash-map order; Minecraft's storage reads them from a sorted set of
		// section keys, so in ascending key order.
		return f_156852_.long2ObjectEntrySet().stream().filter(e -> chunkOf(e.getLongKey()) == chunkKey).map(Long2ObjectMap.Entry::getValue);
	}
}
