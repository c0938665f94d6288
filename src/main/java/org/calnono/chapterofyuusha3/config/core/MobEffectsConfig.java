/*
 * Adds a mobEffectSettings section to the common config with just its comment, because push and
 * pop enclose no definitions, so loadConfig reads no values.
 */
package org.calnono.chapterofyuusha3.config.core;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * 药水效果配置. No entry is defined yet, so the section stays empty.
 */
public class MobEffectsConfig extends BaseConfig {
    public static final String NAME = "mob_effects";

    protected MobEffectsConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("药水效果配置");
        builder.push("mobEffectSettings");
        builder.pop();
    }

    @Override
    public void loadConfig() {
    }
}
