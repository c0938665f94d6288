/** Stand-in for Forge's ForgeRegistry. */
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceKey<Registry<V>> key;
	private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

	ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

	@Override
	public ResourceKey<Registry<V>> getRegistryKey() { return key; }

	@Override
	public synchronized void register(ResourceLocation id, V value) {
		if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
		if (byValue.containsKey(value)) throw new IllegalStateException("Value for " + id + " already registered as " + byValue.get(value));
		byId.put(id, value);
		byValue.put(value, id);
	}

	@Override
	public synchronized boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

	/**
	 * An unknown id gives null here, while Forge returns the registry's default value, such as air
	 * for blocks and items.
	 */
	@Override
	public synchronized V getValue(ResourceLocation id) { return byId.get(id); }

	@Override
	public synchronized ResourceLocation getKey(V value) { return byValue.get(value); }

	@Override
	public synchronized Collection<V> getValues() { return Collections.unmodifiableCollection(new java.util.ArrayList<>(byId.values())); }

	@Override
	public synchronized Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
		Set<Map.Entry<ResourceKey<V>, V>> out = new LinkedHashSet<>();
		byId.forEach((id, v) -> out.add(Map.entry(ResourceKey.m_135785_(key, id), v)));
		return out;
	}

	@Override
	public Iterator<V> iterator() { return getValues().iterator(); }
}
