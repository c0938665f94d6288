/** Stand-in for Forge's RegisterEvent. */
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterEvent extends Event {
	private final ForgeRegistry<?> registry;

	public RegisterEvent(ForgeRegistry<?> registry) { this.registry = registry; }

	public ResourceKey<? extends Registry<?>> getRegistryKey() { return registry.getRegistryKey(); }

	/**
	 * Never null in this stub, unlike Forge, which gives null when the event's registry is not a
	 * Forge registry.
	 */
	@SuppressWarnings("unchecked")
	public <T> IForgeRegistry<T> getForgeRegistry() { return (IForgeRegistry<T>) registry; }

	@SuppressWarnings("unchecked")
	public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> valueSupplier) {
		if (registryKey.m_135782_().equals(registry.getRegistryKey().m_135782_())) ((ForgeRegistry<T>) registry).register(name, valueSupplier.get());
	}

	/** Host: posts a RegisterEvent for every known registry (including ones created meanwhile) on the bus. */
	public static void postAll(IEventBus modBus) {
		for (int i = 0; i < ForgeRegistries.all().size(); i++) modBus.post(new RegisterEvent(ForgeRegistries.all().get(i)));
	}
}
