/** Stand-in for Forge's ForgeConfigSpec. */
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.FileConfig;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private final Map<List<String>, String> sectionComments;
	private CommentedConfig config;

	private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
		this.values = values;
		this.sectionComments = sectionComments;
		values.forEach(v -> v.spec = this);
	}

	/** Takes the loaded config, writes defaults over missing/invalid entries and the comments, and saves a file config if it changed. */
	public void setConfig(CommentedConfig config) {
		// With a null config the loop below throws as soon as one value is defined; Forge's
		// setConfig accepts null and then only drops the config.
		this.config = config;
		boolean changed = false;
		for (ConfigValue<?> v : values) {
			if (!v.valid.test(config.get(v.path))) {
				config.set(v.path, v.storedDefault());
				changed = true;
			}
			changed |= comment(config, v.path, v.comment);
		}
		for (Map.Entry<List<String>, String> e : sectionComments.entrySet()) {
			if (!(config.get(e.getKey()) instanceof Config)) {
				config.set(e.getKey(), config.createSubConfig());
				changed = true;
			}
			changed |= comment(config, e.getKey(), e.getValue());
		}
		// Keys that the spec does not define are left in the config; Forge's correction removes
		// them before saving.
		if (changed) save();
	}

	private static boolean comment(CommentedConfig config, List<String> path, String comment) {
		if (comment == null || comment.equals(config.getComment(path))) return false;
		config.setComment(path, comment);
		return true;
	}

	public boolean isLoaded() { return config != null; }

	/** Written beside the file and moved over it, so the file watcher never reloads a half-written file or its own save. */
	public void save() {
		if (!(config instanceof FileConfig file)) return;
		// Forge's save calls the FileConfig's own save instead, with no temporary file or move.
		java.nio.file.Path path = file.getNioPath(), tmp = path.resolveSibling(path.getFileName() + ".tmp");
		config.configFormat().createWriter().write(config, tmp, com.electronwill.nightconfig.core.io.WritingMode.REPLACE);
		try {
			java.nio.file.Files.move(tmp, path, java.nio.file.StandardCopyOption.REPLACE_EXISTING, java.nio.file.StandardCopyOption.ATOMIC_MOVE);
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<String> comment = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();

		public Builder comment(String... lines) {
			comment.addAll(Arrays.asList(lines));
			return this;
		}

		public Builder push(String path) {
			currentPath.addAll(split(path));
			if (!comment.isEmpty()) sectionComments.put(List.copyOf(currentPath), takeComment());
			return this;
		}

		public Builder pop() {
			if (currentPath.isEmpty()) throw new IllegalArgumentException("Attempted to pop more elements than are on the stack");
			currentPath.remove(currentPath.size() - 1);
			return this;
		}

		private String takeComment() {
			String c = comment.isEmpty() ? null : String.join("\n", comment);
			comment.clear();
			return c;
		}

		private List<String> fullPath(String path) {
			List<String> p = new ArrayList<>(currentPath);
			p.addAll(split(path));
			return List.copyOf(p);
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			Class<?> type = defaultValue.getClass();
			return add(new ConfigValue<>(fullPath(path), takeComment(), () -> defaultValue, o -> type.isInstance(o)));
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(fullPath(path), takeComment(), () -> defaultValue, o -> o instanceof Boolean));
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(fullPath(path), takeComment(), () -> defaultValue,
					o -> (o instanceof Integer || o instanceof Long) && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max));
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(fullPath(path), takeComment(), () -> defaultValue,
					o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max));
		}

		public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
			Class<V> type = defaultValue.getDeclaringClass();
			return add(new EnumValue<>(fullPath(path), takeComment(), () -> defaultValue, type));
		}

		public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
			return add(new ConfigValue<>(fullPath(String.join(".", path)), takeComment(), () -> defaultValue,
					o -> o instanceof List<?> l && l.stream().allMatch(elementValidator)));
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(List.copyOf(values), Map.copyOf(sectionComments));
		}

		private static List<String> split(String path) { return Arrays.asList(path.split("\\.")); }
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final String comment;
		private final Supplier<T> defaultSupplier;
		private final Predicate<Object> valid;
		private ForgeConfigSpec spec;

		ConfigValue(List<String> path, String comment, Supplier<T> defaultSupplier, Predicate<Object> valid) {
			this.path = path;
			this.comment = comment;
			this.defaultSupplier = defaultSupplier;
			this.valid = valid;
		}

		public List<String> getPath() { return path; }

		public T getDefault() { return defaultSupplier.get(); }

		@Override
		public T get() {
			// Forge throws here only in a development environment and otherwise returns the
			// default; once loaded it reads the entry without checking it again and caches it,
			// where this stub checks it on every call and falls back to the default.
			if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
			Object raw = spec.config.get(path);
			return valid.test(raw) ? convert(raw) : getDefault();
		}

		@SuppressWarnings("unchecked")
		protected T convert(Object raw) { return (T) raw; }

		protected Object store(T value) { return value; }

		private Object storedDefault() { return store(getDefault()); }

		public void set(T value) {
			if (spec == null || spec.config == null) throw new IllegalStateException("Cannot set config value before config is loaded.");
			spec.config.set(path, store(value));
		}

		public void save() { spec.save(); }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, String comment, Supplier<Boolean> def, Predicate<Object> valid) { super(path, comment, def, valid); }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(List<String> path, String comment, Supplier<Integer> def, Predicate<Object> valid) { super(path, comment, def, valid); }

		@Override
		protected Integer convert(Object raw) { return ((Number) raw).intValue(); }
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(List<String> path, String comment, Supplier<Double> def, Predicate<Object> valid) { super(path, comment, def, valid); }

		@Override
		protected Double convert(Object raw) { return ((Number) raw).doubleValue(); }
	}

	public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
		private final Class<T> type;

		EnumValue(List<String> path, String comment, Supplier<T> def, Class<T> type) {
			super(path, comment, def, o -> lookup(type, o) != null);
			this.type = type;
		}

		private static <T extends Enum<T>> T lookup(Class<T> type, Object raw) {
			if (type.isInstance(raw)) return type.cast(raw);
			if (raw instanceof String s) for (T c : type.getEnumConstants()) if (c.name().equalsIgnoreCase(s)) return c;
			return null;
		}

		@Override
		protected T convert(Object raw) { return lookup(type, raw); }

		@Override
		protected Object store(T value) { return value.name(); }
	}
}
