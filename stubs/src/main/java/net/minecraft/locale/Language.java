/** Stand-in for Minecraft's Language. */
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.Stream;

public class Language {
	private static final String FILE = "lang/en_us.json";
	private static volatile Language instance;
	private final Map<String, String> storage;

	private Language(Map<String, String> storage) { this.storage = storage; }

	public static Language m_128107_() { // getInstance
		if (instance == null) {
			synchronized (Language.class) {
				if (instance == null) instance = new Language(loadClasspath());
			}
		}
		return instance;
	}

	public String m_118919_(String key, String fallback) { return storage.getOrDefault(key, fallback); } // getOrDefault

	public String m_6834_(String key) { return m_118919_(key, key); } // getOrDefault

	public boolean m_6722_(String key) { return storage.containsKey(key); } // has

	private static Map<String, String> loadClasspath() {
		Map<String, String> out = new HashMap<>();
		try {
			Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if ("file".equals(root.getProtocol())) {
					try (Stream<Path> namespaces = Files.list(Paths.get(root.toURI()))) {
						for (Path ns : (Iterable<Path>) namespaces::iterator) {
							Path file = ns.resolve(FILE);
							if (Files.isRegularFile(file)) try (InputStream in = Files.newInputStream(file)) { read(in, out); }
						}
					}
				} else if (root.openConnection() instanceof JarURLConnection jar) {
					JarFile jarFile = jar.getJarFile();
					for (JarEntry e : (Iterable<JarEntry>) jarFile.entries()::asIterator)
						if (e.getName().matches("assets/[^/]+/" + FILE)) try (InputStream in = jarFile.getInputStream(e)) { read(in, out); }
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot load language files", e);
		}
		return out;
	}

	private static void read(InputStream in, Map<String, String> out) throws java.io.IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Map<?, ?> map = new Gson().fromJson(reader, Map.class);
			// Every value becomes text through String.valueOf, so a number 1 reads as "1.0";
			// Minecraft's loader also rewrites %d and %f style placeholders to %s, which this stub
			// does not.
			if (map != null) map.forEach((k, v) -> out.put(String.valueOf(k), String.valueOf(v)));
		}
	}
}
