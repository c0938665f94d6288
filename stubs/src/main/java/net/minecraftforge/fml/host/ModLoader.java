/** Stand-in for FML's mod loader: finds the mods on the classpath, constructs them and posts Forge's loading events in order. */
package net.minecraftforge.fml.host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileWatcher;
import com.electronwill.nightconfig.toml.TomlParser;
import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.api.LittleMaidExtension;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.item.bauble.BaubleManager;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.KeyMapping;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.*;
import org.objectweb.asm.Type;
import snownee.jade.api.*;
import snownee.jade.impl.WailaClientRegistration;

final class ModLoader {
	/** The game and the other mods, present as stand-ins on the classpath. */
	private static final List<String> PRESENT = List.of("minecraft", "forge", "curios", "touhou_little_maid", "jade", "goety", "irons_spellbooks",
			"celestial_artifacts", "moonstone", "malum", "cthulhufishing", "enigmaticlegacy", "enigmaticaddons", "ftbquests", "ftbultimine",
			"avaritia", "slashblade", "tacz", "grimoireofgaia", "summoningrituals", "nameless_trinkets", "revelationfix", "waystones");
	static final List<FMLModContainer> MODS = new ArrayList<>();
	static final List<KeyMapping> KEYS = new ArrayList<>();

	private ModLoader() {}

	static void load(Path configDir) throws Exception {
		Map<String, Path> own = new LinkedHashMap<>();
		for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/mods.toml"))) {
			List<Config> mods = new TomlParser().parse(url).get("mods");
			for (Config mod : mods) own.put(mod.get("modId"), Path.of(url.toURI()).getParent().getParent());
		}
		List<String> ids = new ArrayList<>(PRESENT);
		ids.addAll(own.keySet());
		FMLLoader.setup(Dist.CLIENT, ids.stream().map(ModInfo::new).toList());
		List<ModFileScanData> scans = own.values().stream().distinct().map(ModFileScanData::scan).toList();
		ModList.of(Set.copyOf(ids), scans);

		// the other mods' own start: their registers on their buses, their specs
		other("goety", c -> {
			com.Polarice3.Goety.common.items.ModItems.init(c.getEventBus());
			c.addConfig(new ModConfig(ModConfig.Type.COMMON, com.Polarice3.Goety.config.MobsConfig.SPEC, c));
		});
		other("irons_spellbooks", c -> {
			io.redspace.ironsspellbooks.api.registry.AttributeRegistry.register(c.getEventBus());
			io.redspace.ironsspellbooks.registries.MobEffectRegistry.register(c.getEventBus());
		});
		other("moonstone", c -> com.moonstone.moonstonemod.init.Items.REGISTRY.register(c.getEventBus()));
		other("avaritia", c -> committee.nova.mods.avaritia.init.registry.ModItems.ITEMS.register(c.getEventBus()));
		other("nameless_trinkets", c -> com.cozary.nameless_trinkets.init.ModItems.ITEMS.register(c.getEventBus()));
		other("cthulhufishing", c -> {
			net.mcreator.cthulhufishing.init.CthulhufishingModBlocks.REGISTRY.register(c.getEventBus());
			net.mcreator.cthulhufishing.init.CthulhufishingModItems.REGISTRY.register(c.getEventBus());
		});
		other("celestial_artifacts", c -> MinecraftForge.EVENT_BUS.register(com.xiaoyue.celestial_artifacts.events.CAMiscCuriosHandler.class));
		other("enigmaticaddons", c -> MinecraftForge.EVENT_BUS.register(new auviotre.enigmatic.addon.handlers.AddonEventHandler()));
		other("touhou_little_maid", c -> {
			DeferredRegister<EntityType<?>> types = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "touhou_little_maid");
			types.register("maid", () -> EntityMaid.TYPE);
			types.register(c.getEventBus());
			DefaultAttributes.put(EntityMaid.TYPE, LivingEntity.m_21183_().m_22265_());
		});
		TouhouLittleMaid.EXTENSIONS.addAll(instances(scans, LittleMaidExtension.class));

		Type modType = Type.getType(Mod.class), subscriberType = Type.getType(Mod.EventBusSubscriber.class);
		for (String id : own.keySet()) {
			FMLModContainer container = new FMLModContainer(id);
			FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(container);
			MODS.add(container);
			for (ModFileScanData.AnnotationData a : annotations(scans, modType)) {
				if (!id.equals(a.annotationData().get("value"))) continue;
				Constructor<?> constructor = Class.forName(a.clazz().getClassName()).getConstructors()[0];
				Object[] args = Arrays.stream(constructor.getParameterTypes())
						.map(p -> p == FMLJavaModLoadingContext.class ? context : p == IEventBus.class ? container.getEventBus() : container).toArray();
				constructor.newInstance(args);
			}
			for (ModFileScanData.AnnotationData a : annotations(scans, subscriberType)) {
				Map<String, Object> data = a.annotationData();
				// A subscriber with no modid passes this test for every own mod, because the scan
				// list spans all own mods' files, so it is registered once per own mod. FML
				// instead checks each mod only against its own file's scan data.
				if (!id.equals(data.getOrDefault("modid", id)) || !((List<?>) data.getOrDefault("value", List.of("CLIENT"))).contains("CLIENT")) continue;
				IEventBus bus = "MOD".equals(data.get("bus")) ? container.getEventBus() : MinecraftForge.EVENT_BUS;
				bus.register(Class.forName(a.clazz().getClassName()));
			}
		}

		for (int i = 0; i < ForgeRegistries.all().size(); i++) post(new RegisterEvent(ForgeRegistries.all().get(i)));
		EntityAttributeModificationEvent attributes = new EntityAttributeModificationEvent(DefaultAttributes.suppliers());
		post(attributes);
		attributes.getSuppliers().forEach(DefaultAttributes::put);
		loadConfigs(ModConfig.Type.CLIENT, configDir);
		loadConfigs(ModConfig.Type.COMMON, configDir);
		FMLCommonSetupEvent common = new FMLCommonSetupEvent();
		// The setup events reach each mod's bus one after another on this thread. FML dispatches
		// these parallel setup events to the mods concurrently and runs the enqueued work
		// afterwards.
		post(common);
		common.runEnqueuedWork();
		BaubleManager baubles = new BaubleManager();
		TouhouLittleMaid.EXTENSIONS.forEach(e -> e.bindMaidBauble(baubles));
		post(new RegisterKeyMappingsEvent(KEYS));
		FMLClientSetupEvent client = new FMLClientSetupEvent();
		post(client);
		client.runEnqueuedWork();
		for (IWailaPlugin plugin : ModLoader.<IWailaPlugin>instances(scans, WailaPlugin.class)) {
			plugin.register(new IWailaCommonRegistration() {});
			plugin.registerClient(WailaClientRegistration.INSTANCE);
		}
	}

	private static void other(String id, Consumer<FMLModContainer> start) {
		FMLModContainer container = new FMLModContainer(id);
		start.accept(container);
		MODS.add(container);
	}

	private static List<ModFileScanData.AnnotationData> annotations(List<ModFileScanData> scans, Type type) {
		return scans.stream().flatMap(s -> s.getAnnotations().stream()).filter(a -> type.equals(a.annotationType())).toList();
	}

	/** An instance of each class carrying the annotation, as a mod finds its plugins in the scan data. */
	@SuppressWarnings("unchecked")
	private static <T> List<T> instances(List<ModFileScanData> scans, Class<?> annotation) throws Exception {
		List<T> found = new ArrayList<>();
		for (ModFileScanData.AnnotationData a : annotations(scans, Type.getType(annotation))) found.add((T) Class.forName(a.clazz().getClassName()).getConstructor().newInstance());
		return found;
	}

	/** Posts an event on every mod's bus, as FML does for the loading events. */
	private static void post(Event event) { MODS.forEach(c -> c.getEventBus().post(event)); }

	/** Reads (or writes) every config of that type in dir, and reloads one when its file changes, as Forge's config watcher does. */
	static void loadConfigs(ModConfig.Type type, Path dir) throws Exception {
		Files.createDirectories(dir);
		for (FMLModContainer container : MODS) {
			ModConfig config = container.getConfigs().get(type);
			if (config == null) continue;
			config.load(dir);
			FileWatcher.defaultInstance().setWatch(dir.resolve(config.getFileName()), () -> {
				try {
					config.load(dir);
				} catch (RuntimeException e) {
					System.err.println("[Host] failed to reload " + config.getFileName() + ": " + e);
				}
			});
		}
	}
}
