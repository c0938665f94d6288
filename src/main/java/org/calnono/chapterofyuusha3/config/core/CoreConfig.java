/*
 * Defines the core COMMON config: six top-level options under coreSettings, plus seven nested
 * sub-configs that define their own sections inside it. initConfig stores Forge spec handles, and
 * loadConfig copies their values into public statics before loading every sub-config. Until the
 * first load, those statics hold Java defaults (false, 0). Only the sub-configs are written to or
 * read from NBT; the six core values never enter the tag.
 */
package org.calnono.chapterofyuusha3.config.core;

import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class CoreConfig extends BaseConfig {
    public static final String NAME = "core";

    /**
     * Public statics that other code reads directly, as ConfigManager does with configSyncEnabled;
     * each holds the value copied at the latest loadConfig.
     */
    public static boolean attackParticle;
    public static boolean disappearWhenCantPickup;
    public static boolean debugMode;
    public static boolean armorSwapWithEquipmentSlotEnabled;
    public static boolean configSyncEnabled;
    public static int useCooldown;

    /**
     * Assigned only in initConfig; calling loadConfig before that would dereference null handles.
     */
    private static ForgeConfigSpec.BooleanValue ATTACK_PARTICLE;
    private static ForgeConfigSpec.BooleanValue DISAPPEAR_WHEN_CANT_PICKUP;
    private static ForgeConfigSpec.BooleanValue DEBUG_MODE;
    private static ForgeConfigSpec.BooleanValue ARMOR_SWAP_WITH_EQUIPMENT_SLOT_ENABLED;
    private static ForgeConfigSpec.BooleanValue CONFIG_SYNC_ENABLED;
    private static ForgeConfigSpec.IntValue USE_COOLDOWN;

    /**
     * Built once per instance and reused for init, load and NBT, so all of them walk the same
     * objects in the same order.
     */
    private final List<IConfig> subConfigs;

    public CoreConfig() {
        super(NAME, ConfigType.COMMON);
        this.subConfigs = createSubConfigs();
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("勇者之章3核心配置");
        // Everything defined until pop lands under this section, e.g. a child section named
        // itemSettings becomes coreSettings.itemSettings.
        builder.push("coreSettings");

        ATTACK_PARTICLE = builder
                .comment("是否完全禁止玩家攻击时的伤害粒子渲染")
                .define("attackParticle", true);

        DISAPPEAR_WHEN_CANT_PICKUP = builder
                .comment("是否清理命中方块后不允许捡起的箭矢")
                .define("disappearWhenCantPickup", true);

        DEBUG_MODE = builder
                .comment("是否启用DEBUG模式")
                .define("debugMode", false);

        ARMOR_SWAP_WITH_EQUIPMENT_SLOT_ENABLED = builder
                .comment("是否禁止手持盔甲右击切换盔甲功能")
                .define("armorSwapWithEquipmentSlotEnabled", true);

        CONFIG_SYNC_ENABLED = builder
                .comment("是否在玩家进入服务器时同步服务器配置到客户端，只同步部分数值让客户端渲染")
                .define("configSyncEnabled", false);

        USE_COOLDOWN = builder
                .comment("限制玩家连续使用物品的间隔")
                .defineInRange("useCooldown", 1, 0, Integer.MAX_VALUE);

        // Sub-configs are initialised before pop so their sections nest inside coreSettings.
        subConfigs.forEach(config -> config.init(builder, ConfigType.COMMON));
        builder.pop();
    }

    @Override
    public void loadConfig() {
        attackParticle = ATTACK_PARTICLE.get();
        disappearWhenCantPickup = DISAPPEAR_WHEN_CANT_PICKUP.get();
        debugMode = DEBUG_MODE.get();
        armorSwapWithEquipmentSlotEnabled = ARMOR_SWAP_WITH_EQUIPMENT_SLOT_ENABLED.get();
        configSyncEnabled = CONFIG_SYNC_ENABLED.get();
        useCooldown = USE_COOLDOWN.get();

        // Sub-config values load after the core flags, in list order.
        subConfigs.forEach(IConfig::loadConfig);
    }

    @Override
    public CompoundTag serializeToNBT() {
        // Each sub-config's tag goes under that sub-config's name; with no sub-configs the result
        // is an empty tag.
        CompoundTag tag = new CompoundTag();
        for (IConfig config : subConfigs) {
            tag.m_128365_(config.getConfigName(), config.serializeToNBT());
        }
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Mirrors serializeToNBT: a sub-config whose name the check rejects keeps its current
        // values.
        for (IConfig config : subConfigs) {
            if (tag.m_128441_(config.getConfigName())) {
                config.deserializeNBT(tag.m_128469_(config.getConfigName()));
            }
        }
    }

    private List<IConfig> createSubConfigs() {
        // Fixed-size list; its order sets both the section order in the spec and the load order.
        return Arrays.asList(
                new AutoEquipCurioConfig(),
                new AttributeConfig(),
                new EnchantmentConfig(),
                new CuriosConfig(),
                new MobEffectsConfig(),
                new FixConfig(),
                new ItemConfig()
        );
    }
}
