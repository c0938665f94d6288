/** Stand-in for FML's ModContainer. */
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public abstract class ModContainer {
	protected final String modId;
	protected final EnumMap<ModConfig.Type, ModConfig> configs = new EnumMap<>(ModConfig.Type.class);

	protected ModContainer(String modId) { this.modId = modId; }

	public String getModId() { return modId; }

	public void addConfig(ModConfig modConfig) { configs.put(modConfig.getType(), modConfig); }

	/** Host: the configs added so far, to load. */
	public Map<ModConfig.Type, ModConfig> getConfigs() { return Collections.unmodifiableMap(configs); }

	/** The bus ModConfigEvents of this mod go to. */
	public abstract IEventBus getEventBus();
}
