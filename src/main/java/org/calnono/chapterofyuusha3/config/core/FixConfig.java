/*
 * Adds a fixSettings section to the common config with a comment and no keys, since nothing is
 * defined between push and pop; loadConfig has nothing to read.
 */
package org.calnono.chapterofyuusha3.config.core;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * 修复配置. No entry is defined yet, so the section stays empty.
 */
public class FixConfig extends BaseConfig {
    public static final String NAME = "fix";

    protected FixConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("修复配置");
        builder.push("fixSettings");
        builder.pop();
    }

    @Override
    public void loadConfig() {
    }
}
