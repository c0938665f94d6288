/*
 * Defines the item section of the Malum config and its one child, MalumScytheItem, which exposes a
 * single on/off switch for the scythe sweep. ItemsConfig opens itemsSettings, hands the same
 * builder to each child's init, and forwards loadConfig in the same order. The child stores its
 * Forge handle statically and copies the value into the public enabled field when loaded.
 */
package org.calnono.chapterofyuusha3.config.malum;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * 物品相关配置
 */
public class ItemsConfig extends BaseConfig {

    public static final String NAME = "items";

    private final List<IConfig> subConfigs = createSubConfigs();

    protected ItemsConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("物品配置");
        builder.push("itemsSettings");


        // Children run between push and pop, so their keys nest under itemsSettings.
        subConfigs.forEach(iConfig -> iConfig.init(builder, ConfigType.COMMON));
        builder.pop();
    }

    @Override
    public void loadConfig() {
        subConfigs.forEach(IConfig::loadConfig);
    }

    /**
     * 创建子配置组件列表
     * @return 子配置列表
     */
    private List<IConfig> createSubConfigs() {
        return List.of(
                new MalumScytheItem()
        );
    }

    /**
     * 灵灾镰刀配置
     * 此类为灵灾镰刀的配置提供基础框架
     */
    public static class MalumScytheItem extends BaseConfig {
        /** 配置名称 */
        public static final String CONFIG_NAME = "malum_scythe_item";

        /**
         * 横扫系统是否启用
         * <p>
         * 当此值为true时，启用灵灾镰刀的横扫功能
         */
        public static boolean enabled;

        /**
         * Set in initConfig and dereferenced by loadConfig, so init must come first.
         */
        private static ForgeConfigSpec.BooleanValue ENABLED;

        /**
         * 构造函数
         */
        protected MalumScytheItem() {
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
            builder.comment("镰刀配置");
            builder.push("malum_scythe_item");
            ENABLED = builder
                    .comment("是否启用灵灾镰刀的横扫系统，会导致攻击多个目标时伤害递增")
                    .define("enabled", false);
            builder.pop();
        }

        /**
         * 加载配置
         * <p>
         * 从配置文件中读取配置的值
         */
        @Override
        public void loadConfig() {
            // enabled stays false until this runs, which matches the declared default.
            enabled = ENABLED.get();
        }
    }
}
