package org.calnono.chapterofyuusha3.comm.init;

import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

import org.calnono.chapterofyuusha3.config.ConfigManager;

/**
 * Hands the three specs built by ConfigManager to Forge, which loads them from the config folder
 * and posts ModConfigEvent on the mod bus.
 */
public class ConfigInit {
    public static void init(FMLModContainer container) {
        container.addConfig(new ModConfig(ModConfig.Type.COMMON, ConfigManager.COMMON_SPEC, container));
        container.addConfig(new ModConfig(ModConfig.Type.CLIENT, ConfigManager.CLIENT_SPEC, container));
        container.addConfig(new ModConfig(ModConfig.Type.SERVER, ConfigManager.SERVER_SPEC, container));
    }
}
