/*
 * Groups item options into an itemSettings section whose two nested sections come from inner
 * configs: one with two boolean switches and one with three non-negative integer limits. Each
 * inner class stores Forge handles in private statics during initConfig, and its loadConfig copies
 * their values into public statics, so callers see false or 0 until the first load. ItemConfig
 * only forwards init and load to its children and overrides no NBT method.
 */
package org.calnono.chapterofyuusha3.config.core;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

public class ItemConfig extends BaseConfig {
    public static final String NAME = "item";

    /**
     * Field initialisers run after the super constructor and before the constructor body, so the
     * two children are built once per ItemConfig and reused for init and load.
     */
    private final List<IConfig> subConfigs = createSubConfigs();

    /**
     * Protected, so only same-package code such as CoreConfig's sub-config list, or subclasses,
     * can create it.
     */
    protected ItemConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("物品配置");
        builder.push("itemSettings");

        // Children are defined before pop so their sections nest under itemSettings.
        subConfigs.forEach(iConfig -> iConfig.init(builder, ConfigType.COMMON));

        builder.pop();
    }

    @Override
    public void loadConfig() {
        for (IConfig subConfig : subConfigs) {
            subConfig.loadConfig();
        }
    }

    private List<IConfig> createSubConfigs() {
        // Immutable list; its order sets both section order and load order.
        return List.of(
                new UniversalUnequip(),
                new EsotericTesseract()
        );
    }

    public static class UniversalUnequip extends BaseConfig {
        public static final String NAME = "universal_unequip";

        public static boolean enabled;
        public static boolean armorEnabled;

        private static ForgeConfigSpec.BooleanValue ENABLED;
        private static ForgeConfigSpec.BooleanValue ARMOR_ENABLED;

        protected UniversalUnequip() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("万用拆除器配置");
            // With CoreConfig as parent, both switches end up under
            // coreSettings.itemSettings.universalUnequip.
            builder.push("universalUnequip");

            ENABLED = builder
                    .comment("是否启用")
                    .define("enabled", true);

            ARMOR_ENABLED = builder
                    .comment("是否允许卸下盔甲")
                    .define("armorEnabled", true);

            builder.pop();
        }

        @Override
        public void loadConfig() {
            // Both flags are refreshed together on each load.
            enabled = ENABLED.get();
            armorEnabled = ARMOR_ENABLED.get();
        }
    }

    public static class EsotericTesseract extends BaseConfig {
        public static final String NAME = "esoteric_tesseract";

        public static int useTick;
        public static int maxEntityCount;
        public static int range;
        private static ForgeConfigSpec.IntValue USE_TICK;
        private static ForgeConfigSpec.IntValue MAX_ENTITY_COUNT;
        private static ForgeConfigSpec.IntValue RANGE;

        protected EsotericTesseract() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("奥数方匣配置");
            // Uses NAME as the section key, so this path segment is esoteric_tesseract, snake case
            // unlike its sibling's.
            builder.push(NAME);

            // Each limit accepts 0 through Integer.MAX_VALUE; the defaults are 40, 32 and 8.
            USE_TICK = builder
                    .comment("要使用多久")
                    .defineInRange("useTick", 40, 0, Integer.MAX_VALUE);

            MAX_ENTITY_COUNT = builder
                    .comment("最多存放多少仆从")
                    .defineInRange("maxEntityCount", 32, 0, Integer.MAX_VALUE);

            RANGE = builder
                    .comment("范围收集的范围")
                    .defineInRange("range", 8, 0, Integer.MAX_VALUE);

            builder.pop();
        }

        @Override
        public void loadConfig() {
            // Copies the three ints from the spec; calling this before initConfig would
            // dereference null handles.
            useTick = USE_TICK.get();
            maxEntityCount = MAX_ENTITY_COUNT.get();
            range = RANGE.get();
        }
    }
}
