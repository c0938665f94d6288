/** Stand-in for FML's ModConfig. */
package net.minecraftforge.fml.config;

import java.nio.file.Path;
import java.util.Locale;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER;

		public String extension() { return name().toLowerCase(Locale.ROOT); }
	}

	private final Type type;
	private final ForgeConfigSpec spec;
	private final ModContainer container;
	private final String fileName;
	private CommentedFileConfig configData;

	public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container, String fileName) {
		this.type = type;
		this.spec = spec;
		this.container = container;
		this.fileName = fileName;
	}

	public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container) {
		this(type, spec, container, String.format(Locale.ROOT, "%s-%s.toml", container.getModId(), type.extension()));
	}

	public Type getType() { return type; }

	public String getFileName() { return fileName; }

	public ForgeConfigSpec getSpec() { return spec; }

	public String getModId() { return container.getModId(); }

	/** Host: reads (or creates) dir/fileName, corrects it against the spec, and posts Loading the first time, Reloading after. */
	public void load(Path dir) {
		boolean reload = configData != null;
		if (reload) configData.close();
		// Forge also watches this file and reloads it on change; this stub reads it only when load
		// is called.
		configData = CommentedFileConfig.builder(dir.resolve(fileName)).sync().preserveInsertionOrder().writingMode(WritingMode.REPLACE).build();
		configData.load();
		spec.setConfig(configData);
		container.getEventBus().post(reload ? new ModConfigEvent.Reloading(this) : new ModConfigEvent.Loading(this));
	}
}
