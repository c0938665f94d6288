/*
 * Adds an enchantmentSettings section to the common config holding only its comment; push and pop
 * with nothing between them define no keys, and loadConfig reads nothing.
 */
package org.calnono.chapterofyuusha3.config.core;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * 附魔配置. No entry is defined yet, so the section stays empty.
 */
public class EnchantmentConfig extends BaseConfig {
    public static final String NAME = "enchantment";

    protected EnchantmentConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("附魔配置");
        builder.push("enchantmentSettings");
        builder.pop();
    }

    @Override
    public void loadConfig() {
    }
}
