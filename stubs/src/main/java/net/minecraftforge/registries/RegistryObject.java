/** Stand-in for Forge's RegistryObject. */
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation name;
	private final ResourceKey<? extends Registry<?>> registryKey;
	private T value;

	RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
		this.name = name;
		this.registryKey = registryKey;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private T lookup() {
		// Looked up lazily and kept once found; Forge instead sets the value when registries
		// update.
		if (value == null) value = (T) ForgeRegistries.get((ResourceKey) registryKey).getValue(name);
		return value;
	}

	@Override
	public T get() {
		T v = lookup();
		if (v == null) throw new NullPointerException("Registry Object not present: " + name);
		return v;
	}

	public ResourceLocation getId() { return name; }

	public boolean isPresent() { return lookup() != null; }

	@Override
	public String toString() { return "RegistryObject{" + name + "}"; }
}
