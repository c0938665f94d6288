/*
 * Removes a non-player entity from a server level by working on the entity manager's internal
 * structures through mixin accessors. remove drops the entity's UUID from the known set, runs the
 * manager's callbacks to stop tracking and ticking, and deletes the entity from its section and
 * from the visible-entity storage. It then fires the removal callback, queues the chunk for
 * unloading, and confirms success by looking the UUID up in the level. Server players are never
 * removed: a server-side check decides whether the call returns false or disconnects the player
 * with a message. Any exception during these steps is logged and reported as false.
 */
package org.calnono.chapterofyuusha3.utils;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.entity.EntitySection;
import net.minecraft.world.level.entity.EntitySectionStorage;
import net.minecraft.world.level.entity.LevelCallback;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.mixin.minecraft.PersistentEntitySectionManagerAccessor;
import org.calnono.chapterofyuusha3.mixin.minecraft.ServerLevelAccessor;

/**
 * 1. 正确获取服务器级实体管理器
 * 2. 通过Mixin访问内部结构
 * 3. 停止追踪、更新并发送移除事件
 * 4. 确保实体从所有存储中被移除
 * 5. 处理区块卸载逻辑
 * 6. 管理实体UUID的移除
 * 7. 最终从服务器查询实体确认移除结果
 * 8. 使用日志记录可能出现的问题
 */
public class EntityRemoveUtils {
    /**
     * 直接访问PersistentEntitySectionManager的内部组件(如UUID集合、
     * 可见性存储、实体区块存储等)来彻底移除实体。
     * <p>
     * 服务器玩家不会被移除：管理员不受影响，其他玩家会被断开连接。
     *
     * @param entity 要移除的实体
     * @return 移除成功（或非管理员玩家被断开连接）时返回 true
     */
    public static boolean remove(Entity entity) {
        // 基础验证：实体非空且未被移除
        if (entity == null) {
            return false;
        }
        // 特殊处理：服务器玩家中管理员不受影响，其他玩家被断开连接
        if (entity instanceof ServerPlayer serverPlayer) {
            // requireNonNull throws if the player has no server reference, and this happens before
            // any removal step.
            if (Objects.requireNonNull(serverPlayer.m_20194_()).m_6846_().m_11303_(serverPlayer.m_36316_())) {
                return false;
            }
            serverPlayer.f_8906_.m_9942_(
                    TextBuilder.of("被管理员实体移除工具移除").red().build()
            );
            // True is returned right after the disconnect request. None of the removal steps below
            // run for players.
            return true;
        }
        if (entity.m_213877_()) {
            // An entity already marked as removed gives false, so a second call on the same entity
            // reports failure.
            return false;
        }

        // 获取服务器级别的实体管理器
        if (entity.m_9236_() instanceof ServerLevelAccessor serverLevelAccessor) {
            // Both instanceof checks depend on the mixin accessors being applied. If either check
            // fails, nothing is touched and the method returns false.
            PersistentEntitySectionManager<Entity> entityManager = serverLevelAccessor.getEntityManager();

            if (entityManager instanceof PersistentEntitySectionManagerAccessor<?> accessorRaw) {
                @SuppressWarnings("unchecked")
                PersistentEntitySectionManagerAccessor<Entity> genericAccessor =
                        (PersistentEntitySectionManagerAccessor<Entity>) accessorRaw;

                try {
                    // 保存实体UUID和区块信息
                    UUID entityUuid = entity.m_20148_();
                    BlockPos entityPos = entity.m_20183_();
                    // The section and chunk keys come from the block position at call time, before
                    // dismounting. Later steps look up the section by this key.
                    long sectionKey = SectionPos.m_175568_(entityPos);
                    long chunkKey = ChunkPos.m_151388_(entityPos);

                    // 步骤1: 让乘客脱离实体
                    entity.m_20153_();

                    // 步骤2: 从knownUuids中移除
                    genericAccessor.getKnownUuids().remove(entityUuid);

                    // 步骤3: 停止实体的追踪和更新
                    stopEntityTickAndTracking(entity, genericAccessor);

                    // 步骤4: 从所有存储结构中彻底移除实体
                    EntitySectionStorage<Entity> sectionStorage = genericAccessor.getSectionStorage();
                    // Needs the key computed above. If the entity has since moved out of that
                    // section, the fallback scan in removeEntityFromSectionStorage has to find it.
                    removeEntityFromSectionStorage(sectionStorage, entity, sectionKey);

                    // 步骤5: 从可见性存储中移除
                    genericAccessor.getVisibleEntityStorage().m_156822_(entity);

                    // 步骤6: 触发实体移除事件
                    LevelCallback<Entity> callbacks = genericAccessor.getCallbacks();
                    // Tracking and ticking were already stopped in step 3, so the removal callback
                    // runs on an entity that is no longer updated.
                    callbacks.m_141986_(entity);

                    // 步骤7: 清理区块中该实体的存储信息
                    cleanupEmptySection(genericAccessor, sectionKey, entity);

                    // 步骤8: 将区块加入待卸载列表
                    genericAccessor.getChunksToUnload().add(chunkKey);

                    // 验证实体是否已被完全移除
                    if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                        // 尝试直接通过UUID获取实体，来验证是否真的移除了
                        Entity verifyEntity = serverLevel.m_8791_(entity.m_20148_());
                        // Success means the level's UUID lookup returns null once all steps have
                        // run. A level that is not a ServerLevel gives false.
                        return verifyEntity == null;
                    }

                    return false;

                } catch (Exception e) {
                    // The exception is logged with the entity, and any steps that ran before it
                    // are not undone.
                    ChapterOfYuusha3Core.LOGGER.warn("Failed to remove entity {}", entity, e);
                    return false;
                }
            }

            return false;
        }

        return false;
    }

    /**
     * 停止实体的tick和追踪
     */
    private static void stopEntityTickAndTracking(
            Entity entity,
            PersistentEntitySectionManagerAccessor<Entity> accessor
    ) {
        // 使用Mixin访问的callbacks
        LevelCallback<Entity> callbacks = accessor.getCallbacks();

        // 首先停止追踪
        callbacks.m_141983_(entity);

        // 停止tick更新
        callbacks.m_141981_(entity);
    }

    /**
     * 从section存储中彻底移除实体
     */
    private static void removeEntityFromSectionStorage(
            EntitySectionStorage<Entity> sectionStorage,
            Entity entity,
            long sectionKey
    ) {
        // 从所有可能相关的section中移除实体
        EntitySection<Entity> section = sectionStorage.m_156895_(sectionKey);
        if (section != null) {
            boolean removed = section.m_188355_(entity);
            // The scan of every chunk's sections runs only when a section exists at the key but
            // does not hold the entity. When no section exists there, nothing is scanned.
            if (!removed) {
                // 如果直接移除失败，遍历所有区块中的section
                sectionStorage.m_156857_().forEach(chunkKey -> {
                    // The removal results are ignored, so there is no signal if the entity is not
                    // found in any section.
                    sectionStorage.m_156888_(chunkKey).forEach(s -> s.m_188355_(entity));
                });
            }
        }
    }

    /**
     * 清理空的section存储
     */
    private static void cleanupEmptySection(
            PersistentEntitySectionManagerAccessor<Entity> manager,
            long sectionKey,
            Entity entity
    ) {
        try {
            EntitySectionStorage<Entity> sectionStorage = manager.getSectionStorage();
            // Only repeats the entity's removal from the section at this key. The section itself
            // stays in storage.
            EntitySection<Entity> section = sectionStorage.m_156895_(sectionKey);

            // A missing section is skipped, and exceptions are caught here so that queuing the
            // chunk and the final check still run.
            if (section != null) {
                // 再次尝试移除实体
                section.m_188355_(entity);
            }
        } catch (Exception e) {
            // 只记录清理错误，不中断移除过程
            ChapterOfYuusha3Core.LOGGER.warn("Failed to cleanup empty section {}", sectionKey, e);
        }
    }
}
