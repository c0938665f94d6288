/*
 * Keeps a player's own servant entities inside an item stack and lets the player release them
 * again. Each stack's tag holds a random storage UUID and a cached entity count. The UUID keys an
 * EntityStorage kept by one static manager that every stack shares, and the manager is written out
 * when the server stops and at regular server ticks. m_6880_ captures one targeted servant;
 * m_5922_ either captures every owned servant in range or spawns the first stored one back.
 * Capture keeps each entity's NBT under its registry id, and release rebuilds the entity from that
 * pair and makes the player its owner.
 */
package org.calnono.chapterofyuusha3.comm.item;

import com.Polarice3.Goety.api.entities.IOwned;

import io.redspace.ironsspellbooks.entity.mobs.MagicSummon;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.config.core.ItemConfig;
import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EsotericTesseract extends BaseItem {
    private static final String TAG_STORAGE_ID = "storage_id";
    private static final String TAG_ENTITY_COUNT = "entity_count";
    /**
     * One static manager serves every stack and every item instance, so storages are found only by
     * the UUID in a stack's tag, never by the stack itself.
     */
    private static final EntityStorageManager STORAGE_MANAGER = new EntityStorageManager();
    /**
     * Caches, per summon class, the reflected method used to set the summoner, so each class is
     * looked up once.
     */
    private static final Map<Class<?>, Method> SUMMONER_METHOD_CACHE = new ConcurrentHashMap<>();

    public EsotericTesseract(String name) {
        super(name);
        // Every constructed instance registers itself on the bus, so both handlers below run once
        // for each instance.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        STORAGE_MANAGER.saveAll(event.getServer());
    }

    @SubscribeEvent
    public void onServerSaving(TickEvent.ServerTickEvent event) {
        // Runs when the server's m_129921_ value is a multiple of 600, for example 0, 600 and
        // 1200. Each run saves every storage the manager holds, not only this stack's.
        if (event.getServer().m_129921_() % 600 == 0) {
            STORAGE_MANAGER.saveAll(event.getServer());
        }
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return ItemConfig.EsotericTesseract.useTick;
    }

    @Override
    @NotNull
    public UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.BOW;
    }

    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack inHand = player.m_21120_(hand);

        // Reads only the cached count, not the storage. A tesseract with stored entities, or one
        // used while player.m_6144_() is true, goes down the use path; any other stack gets the
        // other result.
        if (getEntityNum(inHand) > 0 || player.m_6144_()) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(inHand);
        }
        return InteractionResultHolder.m_19098_(inHand);
    }

    @NotNull
    public InteractionResult m_6880_(@NotNull ItemStack stack, @NotNull Player playerIn, @NotNull LivingEntity target,
                                     @NotNull InteractionHand interactionHand) {
        // Only server-side players with m_6144_() true can capture; every other case passes so the
        // interaction is left alone.
        if (!(playerIn instanceof ServerPlayer player) || !player.m_6144_())
            return InteractionResult.PASS;

        if (!this.isOwnedServant(target, player)) {
            player.m_213846_(TextBuilder.of("捕捉失败：目标实体不是你的仆从")
                    .red().build());
            return InteractionResult.PASS;
        }

        if (!this.captureEntity(player.m_21120_(interactionHand), target, player)) {
            player.m_213846_(TextBuilder.of("捕捉失败：实体已死亡/存储已达上限")
                    .red().build());
            return InteractionResult.PASS;
        }

        // The target is removed only after its data is in storage, so a refused capture leaves it
        // in the world.
        target.m_146870_();
        player.m_213846_(TextBuilder.of("捕捉成功")
                .green().build());
        return InteractionResult.SUCCESS;
    }

    @Override
    @NotNull
    public ItemStack m_5922_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity) {
        if (!(entity instanceof ServerPlayer player) || level.m_5776_())
            return stack;

        if (player.m_6144_()) {
            // The player's box is grown by the configured range on all sides. The filter drops the
            // player and keeps only entities this player owns.
            List<LivingEntity> entities = player.m_9236_().m_6443_(LivingEntity.class,
                    player.m_20191_().m_82400_(ItemConfig.EsotericTesseract.range),
                    e -> e != player && isOwnedServant(e, player));

            // The loop stops at the first refusal. Entities captured before it stay stored and
            // removed, the rest stay in the world, and the total-count message is skipped.
            for (LivingEntity livingEntity : entities) {
                if (!this.captureEntity(stack, livingEntity, player)) {
                    player.m_213846_(TextBuilder.of("捕捉失败：实体已死亡/存储已达上限")
                            .red().build());
                    return stack;
                }
                livingEntity.m_146870_();
            }

            player.m_213846_(TextBuilder.of("共存有 %s".formatted(getEntityNum(stack)))
                    .green().build());
        } else {
            // The cast holds because the early return left only server players on the server side.
            // The entity appears at the player's block position.
            boolean spawnSuccess = this.spawnEntity(stack, (ServerLevel) player.m_9236_(), player.m_20183_(), player);
            if (!spawnSuccess) {
                player.m_213846_(TextBuilder.of("生成失败：无可用实体/实体类型无效")
                        .red().build());
            } else {
                player.m_213846_(TextBuilder.of("成功提取仆从")
                        .build());
            }
        }
        return stack;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, List<Component> list, @NotNull TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, list, flagIn);
        list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core." + NAME + ".tooltip2").gray().build());
        list.add(TextBuilder.of("已容纳 %s 个实体".formatted(getEntityNum(stack))).build());

        CompoundTag tag = stack.m_41784_();
        if (tag.m_128403_(TAG_STORAGE_ID) && Minecraft.m_91087_().f_91066_.f_92125_) {
            list.add(TextBuilder.of("关联的文件索引：%s".formatted(tag.m_128342_(TAG_STORAGE_ID))).red().build());
        }
    }

    private boolean captureEntity(ItemStack stack, LivingEntity entity, ServerPlayer player) {
        if (entity == null || entity.m_21224_() || stack.m_41619_()) {
            return false;
        }

        // A stack without an ID gets one written to its tag, with count 0, before the storage is
        // fetched, so a capture refused below still leaves that ID on the stack.
        UUID storageId = getOrCreateStorageId(stack);
        EntityStorage storage = STORAGE_MANAGER.getOrCreateStorage(storageId, player.f_8924_);

        // The limit is checked before adding. With maxEntityCount 10, a storage holding 10 refuses
        // an eleventh. A storage whose file cannot be read (null) refuses every capture.
        if (storage == null || storage.getTotalCount() >= ItemConfig.EsotericTesseract.maxEntityCount) {
            return false;
        }

        try {
            ResourceLocation entityId = EntityType.m_20613_(entity.m_6095_());
            if (entityId == null) return false;

            CompoundTag entityData = new CompoundTag();
            // save writes nothing and gives false for an entity it does not save, such as a rider.
            if (!entity.m_20223_(entityData)) return false;

            storage.addEntity(entityId.toString(), entityData);
            // The stack count is copied from the storage total instead of being added to by one,
            // so the two can't drift apart.
            updateEntityCount(stack, storage.getTotalCount());
            return true;
        } catch (Exception e) {
            ChapterOfYuusha3Core.LOGGER.error("捕捉实体失败", e);
            return false;
        }
    }

    private boolean spawnEntity(ItemStack stack, ServerLevel level, BlockPos blockPos, Player player) {
        if (stack.m_41619_() || level == null || blockPos == null) {
            return false;
        }

        UUID storageId = getStorageId(stack);
        if (storageId == null) return false;

        // Release uses getStorage, not getOrCreateStorage, so it never makes a storage for an
        // unknown ID.
        EntityStorage storage = STORAGE_MANAGER.getStorage(storageId, level.m_7654_());
        if (storage == null || storage.isEmpty()) {
            // Dropping the tag keys means the next capture makes a fresh UUID in place of a
            // missing or empty storage.
            clearStorageId(stack);
            return false;
        }

        Map.Entry<String, CompoundTag> entityEntry = storage.getFirstEntity();
        if (entityEntry == null) return false;

        boolean spawned = createEntityFromData(
                entityEntry.getKey(),
                entityEntry.getValue(),
                level,
                blockPos,
                player
        );

        if (spawned) {
            // The entry is removed only after a spawn succeeds, so a failed spawn keeps the entity
            // stored for the next try.
            storage.removeFirstEntity();

            int newCount = storage.getTotalCount();
            // The last release clears both keys rather than leaving a count of 0, so the stack
            // holds no ID for an empty storage.
            if (newCount > 0) {
                updateEntityCount(stack, newCount);
            } else {
                clearStorageId(stack);
            }
        }

        return spawned;
    }

    private boolean createEntityFromData(String entityTypeId, CompoundTag entityData, ServerLevel level,
                                         BlockPos blockPos, Player player) {
        try {
            ResourceLocation location = ResourceLocation.m_135820_(entityTypeId);
            if (location == null) return false;

            EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(location);
            if (entityType == null) return false;

            Entity entity = entityType.m_20615_(level);
            if (entity == null) return false;

            // The saved data is loaded first and the position set after it, so the entity appears
            // at the block's centre and not where it was captured. Block (10, 64, -3) gives 10.5,
            // 64, -2.5.
            entity.m_20258_(entityData);
            entity.m_6034_(blockPos.m_123341_() + 0.5, blockPos.m_123342_(), blockPos.m_123343_() + 0.5);

            // The owner is set before the entity is added to the level.
            setEntityOwner(entity, player);

            // The result is whatever the level returns on adding the entity; false keeps the entry
            // stored.
            return level.m_7967_(entity);
        } catch (Exception e) {
            ChapterOfYuusha3Core.LOGGER.warn("实体生成失败", e);
            return false;
        }
    }

    private void setEntityOwner(Entity entity, Player player) {
        // MagicSummon is tested before IOwned, so an entity implementing both gets only its
        // summoner set here.
        if (entity instanceof MagicSummon magicSummon) {
            Class<? extends MagicSummon> summonClass = magicSummon.getClass();

            // When the method is missing the function returns null, and computeIfAbsent stores no
            // mapping for null, so classes without setSummoner are looked up again on every
            // release.
            Method summoner = SUMMONER_METHOD_CACHE.computeIfAbsent(summonClass, clazz -> {
                try {
                    Method method = clazz.getMethod("setSummoner", LivingEntity.class);
                    method.setAccessible(true);
                    return method;
                } catch (NoSuchMethodException e) {
                    return null;
                }
            });

            if (summoner != null) {
                try {
                    summoner.invoke(magicSummon, player);
                } catch (Exception e) {
                    ChapterOfYuusha3Core.LOGGER.warn("设置召唤者失败", e);
                }
            }
        } else if (entity instanceof IOwned iOwned) {
            iOwned.setTrueOwner(player);
        }
    }

    private UUID getOrCreateStorageId(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (tag.m_128403_(TAG_STORAGE_ID)) {
            return tag.m_128342_(TAG_STORAGE_ID);
        }
        UUID newId = UUID.randomUUID();
        tag.m_128362_(TAG_STORAGE_ID, newId);
        tag.m_128405_(TAG_ENTITY_COUNT, 0);
        stack.m_41751_(tag);
        return newId;
    }

    @Nullable
    private UUID getStorageId(ItemStack stack) {
        // Reads the tag without creating one and checks it for null, so asking about a fresh stack
        // writes nothing to it.
        CompoundTag tag = stack.m_41783_();
        return (tag != null && tag.m_128403_(TAG_STORAGE_ID))
                ? tag.m_128342_(TAG_STORAGE_ID)
                : null;
    }

    /**
     * Removes both keys together so the cached count never outlives its storage ID.
     */
    private void clearStorageId(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            tag.m_128473_(TAG_STORAGE_ID);
            tag.m_128473_(TAG_ENTITY_COUNT);
            stack.m_41751_(tag);
        }
    }

    private void updateEntityCount(ItemStack stack, int count) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_(TAG_ENTITY_COUNT, count);
        stack.m_41751_(tag);
    }

    /**
     * Public and static so code outside this class can read the count. It uses only the cached tag
     * value, which also works on the client where there is no storage. A missing or non-int count
     * reads as 0.
     */
    public static int getEntityNum(ItemStack stack) {
        if (stack.m_41619_()) return 0;
        CompoundTag tag = stack.m_41783_();
        // 3 is the NBT int tag type
        return tag != null && tag.m_128425_(TAG_ENTITY_COUNT, 3)
                ? tag.m_128451_(TAG_ENTITY_COUNT)
                : 0;
    }

    private boolean isOwnedServant(LivingEntity entity, ServerPlayer player) {
        // IOwned is tested first here, the reverse of setEntityOwner, so a type implementing both
        // is judged by its true owner. A null owner or summoner never matches.
        if (entity instanceof IOwned owned) {
            LivingEntity owner = owned.getTrueOwner();
            return owner != null && owner.equals(player);
        } else if (entity instanceof MagicSummon summon) {
            return player.equals(summon.getSummoner());
        }
        return false;
    }
}
