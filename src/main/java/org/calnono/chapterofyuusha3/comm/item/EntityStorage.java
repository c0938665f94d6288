/*
 * Holds an ordered queue of captured entities, each kept as a type id plus its NBT. Entities are
 * read and removed from the front only, so the first one added is the first one taken out. Every
 * path in and out copies the tag, so callers never share a tag with the stored list. toNbt and
 * fromNbt convert the whole queue to and from one compound tag under "entities".
 */
package org.calnono.chapterofyuusha3.comm.item;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

import org.jetbrains.annotations.Nullable;

/**
 * 实体存储类
 */
class EntityStorage {
    private record StoredEntity(String typeId, CompoundTag data) {

        private StoredEntity(String typeId, CompoundTag data) {
            this.typeId = typeId;
            // Copies inside the constructor, so even a direct construction never keeps the
            // caller's tag.
            this.data = data.m_6426_(); // 深拷贝NBT数据
        }
    }

    @Getter
    private final UUID storageId;
    private final List<StoredEntity> entities = new ArrayList<>();

    public EntityStorage(UUID storageId) {
        this.storageId = storageId;
    }

    public void addEntity(String typeId, CompoundTag entityData) {
        // The tag is copied here and again in the record constructor, so a stored entry is two
        // copies away from the caller's tag.
        entities.add(new StoredEntity(typeId, entityData.m_6426_())); // 深拷贝
    }

    @Nullable
    public Map.Entry<String, CompoundTag> getFirstEntity() {
        if (entities.isEmpty()) return null;
        StoredEntity first = entities.get(0);
        // Returns a copy, so editing the returned tag does not change the stored entity. Call
        // removeFirstEntity afterwards to take the entry off the queue.
        return new AbstractMap.SimpleEntry<>(first.typeId, first.data.m_6426_());
    }

    public void removeFirstEntity() {
        if (!entities.isEmpty()) {
            // Does nothing on an empty queue instead of throwing.
            entities.remove(0);
        }
    }

    public int getTotalCount() {
        return entities.size();
    }

    public boolean isEmpty() {
        return entities.isEmpty();
    }

    /**
     * Layout is {"entities": [{"type": id, "data": tag}, ...]}, in queue order, so fromNbt
     * rebuilds the same order.
     */
    public CompoundTag toNbt() {
        CompoundTag tag = new CompoundTag();
        ListTag listTag = new ListTag();

        for (StoredEntity entity : entities) {
            CompoundTag entityTag = new CompoundTag();
            entityTag.m_128359_("type", entity.typeId);
            entityTag.m_128365_("data", entity.data.m_6426_()); // 深拷贝NBT
            listTag.add(entityTag);
        }

        tag.m_128365_("entities", listTag);
        return tag;
    }

    public static EntityStorage fromNbt(UUID storageId, CompoundTag tag) {
        EntityStorage storage = new EntityStorage(storageId);
        // Type 10 is the NBT compound tag, so list elements of any other type are not returned.
        ListTag listTag = tag.m_128437_("entities", 10);

        for (int i = 0; i < listTag.size(); i++) {
            CompoundTag entityTag = listTag.m_128728_(i);
            String typeId = entityTag.m_128461_("type");
            CompoundTag data = entityTag.m_128469_("data");
            // Goes through addEntity, so loaded data gets the same copying as live additions.
            storage.addEntity(typeId, data);
        }

        return storage;
    }
}
