/*
 * Keeps EntityStorage queues per UUID in a concurrent cache, loaded lazily from one NBT file per
 * id on the server's disk. Loading happens through getOrCreateStorage or getStorage. Writing
 * happens through saveStorage or saveAll. Any storage that is empty, or an id with no cache entry,
 * makes a save delete the file and drop the cache entry instead of writing. As a result, a file
 * exists on disk only for a storage that held entities at its last save.
 */
package org.calnono.chapterofyuusha3.comm.item;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.jetbrains.annotations.Nullable;

class EntityStorageManager {
    /**
     * Relative folder under the world's data directory; each id's file is "<uuid>.nbt" inside it.
     */
    private static final String STORAGE_DIR = "chapter_of_yuusha_3/tesseract/";
    private static final String FILE_EXTENSION = ".nbt";

    /**
     * A concurrent map, because entries are added and removed through computeIfAbsent, put, remove
     * and iterator removal.
     */
    private final Map<UUID, EntityStorage> cache = new ConcurrentHashMap<>();

    /**
     * The disk is read at most once per cached id. A new empty storage is not written to disk,
     * because saving an empty storage deletes its file instead. A file that exists but cannot be
     * read gives null and nothing is cached, so no later save overwrites or deletes it.
     */
    public EntityStorage getOrCreateStorage(UUID storageId, MinecraftServer server) {
        return cache.computeIfAbsent(storageId, id -> {
            // 1. 尝试从磁盘加载
            EntityStorage storage = loadFromDisk(id, server);
            // 2. 如果不存在，创建新存储（但不立即保存空存储）
            if (storage == null && !getStorageFile(id, server).exists()) {
                storage = new EntityStorage(id);
            }
            return storage;
        });
    }

    @Nullable
    public EntityStorage getStorage(UUID storageId, MinecraftServer server) {
        // 优先从缓存获取
        EntityStorage storage = cache.get(storageId);
        if (storage == null) {
            // 尝试从磁盘加载
            storage = loadFromDisk(storageId, server);
            if (storage != null) {
                cache.put(storageId, storage);
            }
        }
        return storage;
    }

    @Nullable
    private EntityStorage loadFromDisk(UUID storageId, MinecraftServer server) {
        try {
            File storageFile = getStorageFile(storageId, server);
            if (!storageFile.exists()) return null;

            CompoundTag tag = NbtIo.m_128953_(storageFile);
            // A null read result is treated the same as a missing file.
            if (tag == null) return null;

            return EntityStorage.fromNbt(storageId, tag);
        } catch (IOException e) {
            // A read failure is logged and gives null; the file is left as it is.
            ChapterOfYuusha3Core.LOGGER.error("加载实体存储失败: {}", storageId, e);
            return null;
        }
    }

    public void saveStorage(UUID storageId, MinecraftServer server) {
        // 检查存储是否存在且有内容
        EntityStorage storage = cache.get(storageId);
        // This branch also runs for an id with no cache entry, so calling save on an uncached id
        // deletes any file it has on disk.
        if (storage == null || storage.isEmpty()) {
            deleteStorageFile(storageId, server);
            cache.remove(storageId);
            return;
        }

        try {
            File storageFile = getStorageFile(storageId, server);
            // Creates the tesseract folder on first write; writing would fail without it.
            storageFile.getParentFile().mkdirs();
            NbtIo.m_128955_(storage.toNbt(), storageFile);
        } catch (IOException e) {
            ChapterOfYuusha3Core.LOGGER.error("保存实体存储失败: {}", storageId, e);
        }
    }

    private File getStorageFile(UUID storageId, MinecraftServer server) {
        // Path is the server's level resource directory, then
        // data/chapter_of_yuusha_3/tesseract/<uuid>.nbt.
        return server.m_129843_(LevelResource.f_78182_)
                .resolve("data")
                .resolve(STORAGE_DIR)
                .resolve(storageId.toString() + FILE_EXTENSION)
                .toFile();
    }

    private void deleteStorageFile(UUID storageId, MinecraftServer server) {
        File file = getStorageFile(storageId, server);
        if (file.exists()) {
            // The result of delete is not checked, so a failed deletion leaves the file in place
            // with no log entry.
            file.delete();
        }
    }

    public void saveAll(MinecraftServer server) {
        // Iterates the concurrent map directly. Its iterator supports remove and does not throw if
        // other threads change the map meanwhile.
        Iterator<Map.Entry<UUID, EntityStorage>> it = cache.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, EntityStorage> entry = it.next();
            if (entry.getValue().isEmpty()) {
                deleteStorageFile(entry.getKey(), server);
                it.remove();
            } else {
                // A non-empty entry is written and stays in the cache. Only empty entries are
                // evicted during saveAll.
                saveStorage(entry.getKey(), server);
            }
        }
    }
}
