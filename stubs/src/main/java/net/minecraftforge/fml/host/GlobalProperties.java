/** Stand-in for the launcher's blackboard that Mixin keeps its global properties on (not served by any registry). */
package net.minecraftforge.fml.host;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.spongepowered.asm.service.*;

public class GlobalProperties implements IGlobalPropertyService {
	private record Key(String name) implements IPropertyKey {}

	private final Map<IPropertyKey, Object> values = new ConcurrentHashMap<>();

	@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
	@SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }
	@Override public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }
	@SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key, T def) { return (T) values.getOrDefault(key, def); }
	@Override
	public String getPropertyString(IPropertyKey key, String def) {
		Object value = values.get(key);
		return value == null ? def : value.toString();
	}
}
