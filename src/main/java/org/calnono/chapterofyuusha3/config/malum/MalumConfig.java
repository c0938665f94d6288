/*
 * Root of the Malum settings: a common config that opens a malum section, passes the shared
 * builder to its one child, ItemsConfig, and forwards loading to it. When each child's init writes
 * into the builder it receives, the scythe switch's key path becomes
 * malum.itemsSettings.malum_scythe_item.enabled.
 */
package org.calnono.chapterofyuusha3.config.malum;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * 灵灾配置管理器
 */
@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class MalumConfig extends BaseConfig {
    // 配置名称
    public static final String CONFIG_NAME = "malum";

    // 初始化子配置列表（支持多级配置扩展）
    private final List<IConfig> subConfigs = createSubConfigs();

    /**
     * 配置构造函数（通过注解自动注册）
     */
    public MalumConfig() {
        super(CONFIG_NAME, ConfigType.COMMON); // 注册为通用配置
    }

    /**
     * 初始化配置项结构
     * @param builder 配置构建器
     */
    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        // 添加主分类注释
        builder.comment("灵灾配置");

        // 标记配置分类标题
        builder.push("malum");

        // 初始化所有子配置组件
        subConfigs.forEach(iConfig -> iConfig.init(
                builder,
                ConfigType.COMMON
        ));

        // 结束分类标记
        builder.pop();
    }

    /**
     * 配置加载入口
     * 触发所有子配置的加载过程
     */
    @Override
    public void loadConfig() {
        subConfigs.forEach(IConfig::loadConfig);
    }

    /**
     * 创建子配置组件列表
     * @return 子配置列表
     */
    private List<IConfig> createSubConfigs() {
        // A fixed-size list built once per instance. The order here is the order in which children
        // are initialized and loaded.
        return Arrays.asList(
                new ItemsConfig()
        );
    }
}
