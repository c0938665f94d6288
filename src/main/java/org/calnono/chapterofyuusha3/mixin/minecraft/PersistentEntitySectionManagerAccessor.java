/*
 * Mixin accessor interface over PersistentEntitySectionManager that exposes six of its private
 * fields for reading: knownUuids, sectionStorage, visibleEntityStorage, callbacks, chunkVisibility
 * and chunksToUnload. T follows the manager's own entity type parameter, so the storage, lookup
 * and callback getters keep that type.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.Set;
import java.util.UUID;

import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntityLookup;
import net.minecraft.world.level.entity.EntitySectionStorage;
import net.minecraft.world.level.entity.LevelCallback;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;
import net.minecraft.world.level.entity.Visibility;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PersistentEntitySectionManager.class)
public interface PersistentEntitySectionManagerAccessor<T extends EntityAccess> {
    @Accessor("knownUuids")
    Set<UUID> getKnownUuids();

    @Accessor("sectionStorage")
    EntitySectionStorage<T> getSectionStorage();

    @Accessor("visibleEntityStorage")
    EntityLookup<T> getVisibleEntityStorage();

    @Accessor("callbacks")
    LevelCallback<T> getCallbacks();

    @Accessor("chunkVisibility")
    Long2ObjectMap<Visibility> getChunkVisibility();

    @Accessor("chunksToUnload")
    LongSet getChunksToUnload();
}
