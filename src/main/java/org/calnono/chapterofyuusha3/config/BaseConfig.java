package org.calnono.chapterofyuusha3.config;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;

/**
 * Common base of all configs. The constructor only stores the name and type and calls nothing
 * overridable, because subclass fields are still null while it runs.
 */
public abstract class BaseConfig implements IConfig {
    private final String name;
    private final ConfigType type;

    protected BaseConfig(String name, ConfigType type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public void init(ForgeConfigSpec.Builder builder, ConfigType type) {
        initConfig(builder);
    }

    /**
     * Defines this config's entries on the builder; every push must be paired with a pop.
     */
    protected abstract void initConfig(ForgeConfigSpec.Builder builder);

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public String getConfigName() {
        return name;
    }

    @Override
    public ConfigType getConfigType() {
        return type;
    }

    /**
     * Nothing is synced unless a subclass overrides this.
     */
    @Override
    public CompoundTag serializeToNBT() {
        return new CompoundTag();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
    }
}
