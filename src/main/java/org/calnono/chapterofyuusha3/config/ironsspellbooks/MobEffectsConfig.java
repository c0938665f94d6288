/*
 * Builds a nested common-config tree for status-effect settings. MobEffectsConfig opens a
 * mobEffectSettings section and delegates to its children, currently only TrueInvisibility.
 * TrueInvisibility defines three true-invisibility keys and copies their values into public static
 * fields. Each level calls init on its children inside its own push/pop pair, and loadConfig walks
 * the same list. Values can therefore be read only after initialization and a load have happened.
 */
package org.calnono.chapterofyuusha3.config.ironsspellbooks;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * 药水相关配置
 */
public class MobEffectsConfig extends BaseConfig {
    public static final String NAME = "mob_effects";

    private final List<IConfig> subConfigs = createSubConfigs();

    protected MobEffectsConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("药水效果配置");
        builder.push("mobEffectSettings");

        subConfigs.forEach(iConfig -> iConfig.init(builder, ConfigType.COMMON));
        builder.pop();
    }

    @Override
    public void loadConfig() {
        subConfigs.forEach(IConfig::loadConfig);
    }

    private List<IConfig> createSubConfigs() {
        // List.of makes the child list unmodifiable, so a new child has to be added here.
        return List.of(
                new TrueInvisibility()
        );
    }

    /**
     * 真实隐身配置类
     * 此类为隐身效果的配置提供基础框架
     */
    public static class TrueInvisibility extends BaseConfig {
        /** 配置名称 */
        public static final String CONFIG_NAME = "true_invisibility";

        /**
         * 增强隐身是否启用
         * <p>
         * 当此值为true时，启用增强隐身配置如破隐范围
         */
        public static boolean enhancedInvisibilityEnabled;

        /**
         * 检测范围的半径
         * <p>
         * 用于判断隐身实体是否在某个检测范围内没有隐身
         */
        public static float detectionRangeRadius;

        /**
         * 清除仇恨的时间间隔
         * <p>
         * 用于记录和管理清除仇恨的频率
         */
        public static int aggroClearTickInterval;

        /**
         * Written by initConfig and read by loadConfig. They stay null if initialization has not
         * happened, and loadConfig then fails.
         */
        private static ForgeConfigSpec.BooleanValue ENHANCED_INVISIBILITY_ENABLED;
        private static ForgeConfigSpec.DoubleValue DETECTION_RANGE_RADIUS;
        private static ForgeConfigSpec.IntValue AGGRO_CLEAR_TICK_INTERVAL;

        /**
         * 构造函数
         */
        protected TrueInvisibility() {
            super(CONFIG_NAME, ConfigType.COMMON);
        }

        /**
         * 初始化配置
         * <p>
         * 定义配置的结构和属性
         * @param builder 用于构建配置的ForgeConfigSpec.Builder实例
         */
        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("真实隐身配置");
            builder.push("true_invisibility");
            ENHANCED_INVISIBILITY_ENABLED = builder
                    .comment("是否启用强化隐身效果\n启用后，破隐范围外的生物将无法索敌隐身实体")
                    .define("enhanced_invisibility_enabled", false);

            // The lower bound of -1 keeps the sentinel in range; every other negative value falls
            // outside the allowed range.
            DETECTION_RANGE_RADIUS = builder
                    .comment("破隐范围的半径\n-1.0 = 不会破隐")
                    .defineInRange("detection_range_radius", 6.0, -1.0, Double.MAX_VALUE);

            // The default of 20 equals one second of game ticks. The lower bound of -1 admits the
            // sentinel, and 0 also lies within range.
            AGGRO_CLEAR_TICK_INTERVAL = builder
                    .comment("清理破隐范围外实体仇恨的时间间隔（游戏刻）\n20刻 = 1秒，-1 = 不自动清理仇恨")
                    .defineInRange("aggro_clear_tick_interval", 20, -1, Integer.MAX_VALUE);
            builder.pop();
        }


        /**
         * 加载配置
         * <p>
         * 从配置文件中读取配置的值
         */
        @Override
        public void loadConfig() {
            enhancedInvisibilityEnabled = ENHANCED_INVISIBILITY_ENABLED.get();
            // Narrows the stored double to a float. For example, 6.0 stays 6.0f, but values above
            // the float range, up to the allowed Double.MAX_VALUE, become Float.POSITIVE_INFINITY.
            detectionRangeRadius = DETECTION_RANGE_RADIUS.get().floatValue();
            aggroClearTickInterval = AGGRO_CLEAR_TICK_INTERVAL.get();
        }
    }
}
