package org.calnono.chapterofyuusha3.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * A config section: defines its entries on a spec builder, copies the loaded values into its
 * public fields, and can carry those values in a sync tag.
 */
public interface IConfig {
    enum ConfigType {
        COMMON,
        CLIENT,
        SERVER
    }

    void init(ForgeConfigSpec.Builder builder, ConfigType type);

    void loadConfig();

    boolean validate();

    String getConfigName();

    ConfigType getConfigType();

    CompoundTag serializeToNBT();

    void deserializeNBT(CompoundTag tag);
}
