/*
 * Builds the autoEquipCurio section of the common config and copies its two values into static
 * fields on load. initConfig must run first, because it assigns the spec handles that loadConfig
 * reads.
 */
package org.calnono.chapterofyuusha3.config.core;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * 自动佩戴饰品配置, read by CuriosUtils.AutoEquipCurio.
 */
public class AutoEquipCurioConfig extends BaseConfig {
    public static final String NAME = "auto_equip_curio";

    /**
     * Start at the spec defaults, so the values are usable before the first load.
     */
    public static int curiosEquipmentRetries = 2;
    public static boolean sendPlayerMessage = true;

    /**
     * Spec handles set in initConfig and read only by loadConfig.
     */
    private static ForgeConfigSpec.IntValue CURIOS_EQUIPMENT_RETRIES;
    private static ForgeConfigSpec.BooleanValue SEND_PLAYER_MESSAGE;

    protected AutoEquipCurioConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("自动佩戴饰品配置");
        builder.push("autoEquipCurio");

        // The lower bound of 0 means no extra retry rounds.
        CURIOS_EQUIPMENT_RETRIES = builder
                .comment("批量佩戴饰品时, 对佩戴失败的饰品额外重试的轮数")
                .defineInRange("curiosEquipmentRetries", 2, 0, Integer.MAX_VALUE);

        SEND_PLAYER_MESSAGE = builder
                .comment("自动佩戴饰品成功时是否向玩家发送消息")
                .define("sendPlayerMessage", true);

        builder.pop();
    }

    @Override
    public void loadConfig() {
        // Overwrites the defaults with the file values; before the first load the field
        // initialisers apply.
        curiosEquipmentRetries = CURIOS_EQUIPMENT_RETRIES.get();
        sendPlayerMessage = SEND_PLAYER_MESSAGE.get();
    }
}
