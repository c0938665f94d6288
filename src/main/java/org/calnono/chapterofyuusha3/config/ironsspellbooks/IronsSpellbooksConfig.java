/*
 * Groups the Irons Spellbooks settings as a common config that owns a fixed list of child configs,
 * currently one MobEffectsConfig. initConfig opens an irons_spellbooks section and passes the same
 * builder to each child's init. loadConfig forwards the load to each child in list order.
 */
package org.calnono.chapterofyuusha3.config.ironsspellbooks;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * 铁魔法配置管理器
 */
@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class IronsSpellbooksConfig extends BaseConfig {
    // 配置名称
    public static final String CONFIG_NAME = "irons_spellbooks";

    // 初始化子配置列表（支持多级配置扩展）
    private final List<IConfig> subConfigs = createSubConfigs();

    /**
     * 配置构造函数（通过注解自动注册）
     */
    public IronsSpellbooksConfig() {
        super(CONFIG_NAME, ConfigType.COMMON); // 注册为通用配置
    }

    /**
     * 初始化配置项结构
     * @param builder 配置构建器
     */
    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        // 添加主分类注释
        builder.comment("铁魔法配置");

        // 标记配置分类标题
        builder.push("irons_spellbooks");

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
        // Children must already be initialized, because their loads read the handles that their
        // init created.
        subConfigs.forEach(IConfig::loadConfig);
    }

    /**
     * 创建子配置组件列表
     * @return 子配置列表
     */
    private List<IConfig> createSubConfigs() {
        // Arrays.asList gives a fixed-size list, so children are set only here, at construction.
        return Arrays.asList(
                new MobEffectsConfig()
        );
    }
}
