/*
 * Declares the common-scope FTB Quests settings under one ftbQuestsSettings section and copies
 * them into public static fields for the rest of the mod to read. initConfig must run first,
 * because it stores the Forge value handles in private statics. loadConfig later copies each
 * handle's current value into the matching public field. The public fields therefore hold a
 * snapshot, which changes only when loadConfig runs again.
 */
package org.calnono.chapterofyuusha3.config.ftbquests;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * FtbQuests配置类
 * 此类用于管理Mod的配置项，提供配置的注册、加载和访问功能
 */
@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class FtbQuestsConfig extends BaseConfig {
    public static final String NAME = "ftbquests";
    /**
     * Stays false until loadConfig runs, even though the declared default is true.
     */
    public static boolean enableChunk; // 是否启用分块处理
    public static boolean enableCompression; // 是否启用压缩传输
    public static int maxRetryAttempts; // 每块最大补送次数
    public static boolean slashBladeCompat; // 是否启用拔刀剑兼容
    /**
     * Null until loadConfig runs; afterwards it holds one of the three TriStateOption constants.
     */
    public static TriStateOption celestialForgeCompat; // 星月再铸

    /**
     * These handles are assigned in initConfig; because they are static, building a second
     * instance replaces them.
     */
    private static ForgeConfigSpec.BooleanValue ENABLE_CHUNK;
    private static ForgeConfigSpec.BooleanValue ENABLE_COMPRESSION;
    private static ForgeConfigSpec.IntValue MAX_RETRY_ATTEMPTS;
    private static ForgeConfigSpec.BooleanValue SLASH_BLADE_COMPAT;
    private static ForgeConfigSpec.EnumValue<TriStateOption> CELESTIAL_FORGE_COMPAT;

    public FtbQuestsConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("FTB任务相关配置");
        // Opens the section that holds every key below. The pop at the end must pair with it, or
        // later entries elsewhere would nest inside this section.
        builder.push("ftbQuestsSettings");

        ENABLE_CHUNK = builder
                .comment("是否开启分块传输来同步任务,启用后可支持超过2MB的任务大小")
                .define("enableChunk", true);

        ENABLE_COMPRESSION = builder
                .comment("是否启用压缩来进一步降低网络压力")
                .define("enableCompression", true);

        // Bounded from 0 to 255 with a default of 3. The spec does the range check, so loadConfig
        // copies the value without checking it again.
        MAX_RETRY_ATTEMPTS = builder
                .comment("允许客户端重新请求每块数据的最大重试次数")
                .defineInRange("maxRetryAttempts", 3, 0, 255);

        SLASH_BLADE_COMPAT = builder
                .comment("是否在FTB任务尝试匹配拔刀剑时进行部分兼容性处理,如果发现物品匹配异常可以关闭该功能")
                .define("slashBladeCompat", true);

        CELESTIAL_FORGE_COMPAT = builder
                .comment("是否在FTB任务尝试匹配物品时忽略星月再铸的词条,如果发现物品匹配异常可以关闭该功能")
                .comment("TRUE      忽略所有物品的星月词条.")
                .comment("DEFAULT   只忽略拔刀剑的星月词条")
                .comment("FALSE     不忽略星月词条.")
                .defineEnum("celestialForgeCompat", TriStateOption.DEFAULT);

        builder.pop();
    }

    @Override
    public void loadConfig() {
        // If initConfig has not run, the handles are still null and this line throws a
        // NullPointerException.
        enableChunk = ENABLE_CHUNK.get();
        enableCompression = ENABLE_COMPRESSION.get();
        maxRetryAttempts = MAX_RETRY_ATTEMPTS.get();
        slashBladeCompat = SLASH_BLADE_COMPAT.get();
        celestialForgeCompat = CELESTIAL_FORGE_COMPAT.get();
    }

    // 状态：默认/true/false
    public enum TriStateOption {

        DEFAULT("默认状态", "default"),
        TRUE("启用状态", "true"),
        FALSE("禁用状态", "false");

        private final String displayName;
        private final String configAlias;

        TriStateOption(String displayName, String configAlias) {
            this.displayName = displayName;
            this.configAlias = configAlias;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getConfigAlias() {
            return configAlias;
        }
    }
}
