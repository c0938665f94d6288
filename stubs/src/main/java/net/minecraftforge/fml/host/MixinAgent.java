/** Stand-in for FML's Mixin launch. */
package net.minecraftforge.fml.host;

import java.io.InputStream;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.Manifest;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
	/** Errors thrown while transforming a class: the JVM swallows them, so they are kept here for the host and the tests. */
	public static final List<Throwable> ERRORS = Collections.synchronizedList(new ArrayList<>());
	public static final List<String> CONFIGS = new ArrayList<>();
	static final Set<String> LOADED = ConcurrentHashMap.newKeySet();
	private static final String[] SKIPPED = {"java/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
			"com/google/", "org/junit/", "org/opentest4j/", "org/apache/maven/", "net/minecraftforge/fml/host/Mixin"};

	private static Method define;

	private MixinAgent() {}

	/** Classes Mixin generates for a mixed-in class (e.g. from a mixin's anonymous class) have no .class file: define them with it. */
	private static void defineSynthetic(IMixinTransformer transformer, ClassLoader loader, ProtectionDomain domain, byte[] out) throws Exception {
		ClassReader reader = new ClassReader(out);
		char[] buf = new char[reader.getMaxStringLength()];
		for (int i = 1; i < reader.getItemCount(); i++) {
			int at = reader.getItem(i);
			if (at == 0 || reader.readByte(at - 1) != 7) continue; // CONSTANT_Class
			String name = reader.readUTF8(at, buf);
			String dotted = name.replace('/', '.');
			if (name.startsWith("[") || LOADED.contains(dotted) || loader.getResource(name + ".class") != null) continue;
			byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), dotted);
			if (generated != null) define.invoke(loader, dotted, generated, 0, generated.length, domain);
		}
	}

	public static void premain(String args, Instrumentation inst) throws Exception {
		MixinBootstrap.init();
		// The side is always CLIENT here, whatever is launched, whereas FML sets Mixin's side from
		// the distribution it is running.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Enumeration<URL> manifests = ClassLoader.getSystemClassLoader().getResources("META-INF/MANIFEST.MF");
		while (manifests.hasMoreElements()) {
			try (InputStream in = manifests.nextElement().openStream()) {
				String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
				if (configs == null) continue;
				for (String config : configs.split(",")) {
					CONFIGS.add(config.trim());
					Mixins.addConfiguration(config.trim());
				}
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();
		inst.redefineModule(Object.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(MixinAgent.class.getModule())), Set.of(), Map.of());
		define = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class, ProtectionDomain.class);
		define.setAccessible(true);
		inst.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || redefined != null || name == null) return null;
				for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
				try {
					String dotted = name.replace('/', '.');
					LOADED.add(dotted);
					byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
					if (out == bytes) return null;
					defineSynthetic(transformer, loader, domain, out);
					return out;
				} catch (Throwable t) {
					System.err.println("[MixinAgent] failed to transform " + name);
					t.printStackTrace();
					ERRORS.add(t);
					return null;
				}
			}
		});
	}
}
