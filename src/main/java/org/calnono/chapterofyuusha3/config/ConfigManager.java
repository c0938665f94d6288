/*
 * Builds the three Forge config specs once, when the class is initialised, from the configs
 * gathered per type by the scanner call in the static block. Afterwards it refreshes configs
 * whenever Forge loads a matching spec. A common reload runs under SYNC_LOCK and ends with a
 * broadcast of the shared NBT cache to clients. Per-player sends are queued on the server thread
 * and take the same lock. Every load event is followed by validation of all registered configs,
 * and failures are only logged.
 */
package org.calnono.chapterofyuusha3.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.api.IPacket;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.calnono.chapterofyuusha3.network.ModNetwork;
import org.calnono.chapterofyuusha3.network.pack.server.ConfigSyncPacket;
import org.calnono.chapterofyuusha3.utils.network.NetworkUtils;

@Mod.EventBusSubscriber(modid = "chapter_of_yuusha_3_core", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfigManager {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final ForgeConfigSpec SERVER_SPEC;

    /**
     * Guards the serialize cache: a common reload works on it and both sync methods build packets
     * from it, all while holding this monitor.
     */
    private static final Object SYNC_LOCK = new Object();

    /**
     * One list per config type; the static block gives every enum constant its own list, so the
     * lookups below never return null.
     */
    private static final Map<IConfig.ConfigType, List<IConfig>> CONFIG_REGISTRY;

    /**
     * serializeToNBT hands out this instance itself, so packets built between two common reloads
     * carry the same tag object.
     */
    private static final CompoundTag serializeCache = new CompoundTag();
    /**
     * True only while a common reload runs inside the lock; the finally block resets it even if a
     * config throws.
     */
    private static volatile boolean isConfigLoading = false;

    static {
        CONFIG_REGISTRY = new EnumMap<>(IConfig.ConfigType.class);
        for (var type : IConfig.ConfigType.values()) {
            CONFIG_REGISTRY.put(type, new ArrayList<>());
        }

        // Runs after the lists exist and before the builders are filled, so a config registered
        // after this block finishes is never passed to init and has no entries in any spec.
        ConfigScanner.scanAndRegisterConfigs();

        ForgeConfigSpec.Builder commonBuilder = new ForgeConfigSpec.Builder();
        ForgeConfigSpec.Builder clientBuilder = new ForgeConfigSpec.Builder();
        ForgeConfigSpec.Builder serverBuilder = new ForgeConfigSpec.Builder();

        CONFIG_REGISTRY.get(IConfig.ConfigType.COMMON).forEach(config ->
                config.init(commonBuilder, IConfig.ConfigType.COMMON));
        CONFIG_REGISTRY.get(IConfig.ConfigType.CLIENT).forEach(config ->
                config.init(clientBuilder, IConfig.ConfigType.CLIENT));
        CONFIG_REGISTRY.get(IConfig.ConfigType.SERVER).forEach(config ->
                config.init(serverBuilder, IConfig.ConfigType.SERVER));

        COMMON_SPEC = commonBuilder.build();
        CLIENT_SPEC = clientBuilder.build();
        SERVER_SPEC = serverBuilder.build();
    }

    /**
     * Appends to the list for the config's declared type with no duplicate check, so adding one
     * instance twice makes it init, load and validate twice.
     */
    public static void registerConfig(IConfig config) {
        CONFIG_REGISTRY.get(config.getConfigType()).add(config);
    }

    @SubscribeEvent
    public static void onLoad(ModConfigEvent event) {
        // Unloading events end here with no reload, validation or log line.
        if (event instanceof ModConfigEvent.Unloading) {
            return;
        }

        // Specs are matched by identity against the three built above; an event for any other spec
        // loads nothing but still runs validation.
        if (event.getConfig().getSpec() == COMMON_SPEC) {
            synchronized (SYNC_LOCK) {
                try {
                    isConfigLoading = true;
                    List.copyOf(serializeCache.m_128431_()).forEach(serializeCache::m_128473_);

                    CONFIG_REGISTRY.get(IConfig.ConfigType.COMMON).forEach(IConfig::loadConfig);
                    // syncConfig takes SYNC_LOCK again on the same thread; Java monitors are
                    // reentrant, so this does not block.
                    syncConfig();
                } finally {
                    isConfigLoading = false;
                }
            }
        } else if (event.getConfig().getSpec() == CLIENT_SPEC) {
            CONFIG_REGISTRY.get(IConfig.ConfigType.CLIENT).forEach(IConfig::loadConfig);
        } else if (event.getConfig().getSpec() == SERVER_SPEC) {
            CONFIG_REGISTRY.get(IConfig.ConfigType.SERVER).forEach(IConfig::loadConfig);
        }

        // Checks configs of all three types after any load, not only the type just reloaded.
        validateAllConfigs();

        ChapterOfYuusha3Core.LOGGER.info("勇者之章3配置加载完成");
    }

    private static void validateAllConfigs() {
        CONFIG_REGISTRY.values().stream()
                .flatMap(List::stream)
                .forEach(config -> {
                    if (!config.validate()) {
                        ChapterOfYuusha3Core.LOGGER.warn("配置验证失败: {}", config.getConfigName());
                    }
                });
    }

    /**
     * The cache is filled only when the check on it passes, so calls between reloads reuse one tag
     * holding the COMMON configs under their names, a fixed version string and the time of that
     * fill rather than of each send.
     */
    public static CompoundTag serializeToNBT() {
        if (serializeCache.m_128456_()) {
            CONFIG_REGISTRY.get(IConfig.ConfigType.COMMON).forEach(config ->
                    serializeCache.m_128365_(config.getConfigName(), config.serializeToNBT()));

            serializeCache.m_128359_("config_version", "1.0.0");
            serializeCache.m_128356_("sync_timestamp", System.currentTimeMillis());
        }
        return serializeCache;
    }

    @SuppressWarnings("unused")
    public static void deserializeNBT(CompoundTag tag) {
        // Only COMMON configs take part; each reads the sub-tag stored under its own name, and one
        // whose name fails the check keeps its current values.
        CONFIG_REGISTRY.get(IConfig.ConfigType.COMMON).forEach(config -> {
            if (tag.m_128441_(config.getConfigName())) {
                config.deserializeNBT(tag.m_128469_(config.getConfigName()));
            }
        });
    }

    @SuppressWarnings("unused")
    public static <T extends IConfig> T getConfig(String name) {
        // Searches types in enum order and returns the first name match, or null. The cast is
        // unchecked, so asking for the wrong subclass fails with ClassCastException only where the
        // caller stores the result.
        return (T) CONFIG_REGISTRY.values().stream()
                .flatMap(List::stream)
                .filter(config -> config.getConfigName().equals(name))
                .findFirst()
                .orElse(null);
    }

    @SuppressWarnings("unused")
    public static void reloadAll() {
        // Unlike onLoad, this neither validates, syncs nor touches the serialize cache.
        CONFIG_REGISTRY.values().stream()
                .flatMap(List::stream)
                .forEach(IConfig::loadConfig);
    }

    /**
     * 同步核心Config配置至所有客户端
     */
    public static void syncConfig() {
        // Sends nothing unless the sync flag from the latest CoreConfig load is on and the network
        // reports itself registered.
        if (CoreConfig.configSyncEnabled && ModNetwork.isRegistered()) {
            synchronized (SYNC_LOCK) {
                NetworkUtils.broadcastToAllClients(createPacket());
            }
        }
    }

    /**
     * 同步核心Config配置至指定客户端
     *
     * @param player 指定玩家客户端
     */
    public static void syncConfig(ServerPlayer player) {
        if (CoreConfig.configSyncEnabled && ModNetwork.isRegistered()) {
            // The packet is built later on the server thread, under the lock that a reload holds
            // while it clears and refills the cache.
            player.m_20194_().execute(() -> {
                synchronized (SYNC_LOCK) {
                    NetworkUtils.sendToClient(createPacket(), player);
                }
            });
        }
    }

    /**
     * Both callers hold SYNC_LOCK here, so building a packet cannot overlap a common reload's work
     * on the cache.
     */
    private static IPacket createPacket() {
        return new ConfigSyncPacket(serializeToNBT());
    }
}
