/** Stand-in for Minecraft's TagLoader. */
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

public class TagLoader {
	private static final Map<TagKey<?>, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();

	/** Whether the element id is a member of the tag (nested "#tag" entries included). */
	public static boolean contains(TagKey<?> tag, ResourceLocation id) {
		return id != null && members(tag).contains(id);
	}

	/** The member ids of the tag; files of the same tag in several jars are merged unless one says "replace". */
	public static Set<ResourceLocation> members(TagKey<?> tag) {
		Set<ResourceLocation> cached = CACHE.get(tag);
		if (cached != null) return cached;
		Set<ResourceLocation> result = Collections.unmodifiableSet(load(tag, new HashSet<>()));
		CACHE.put(tag, result);
		return result;
	}

	private static String directory(ResourceLocation registry) {
		return switch (registry.m_135815_()) {
			case "item", "block", "entity_type", "fluid", "game_event" -> registry.m_135815_() + "s";
			default -> registry.m_135815_();
		};
	}

	private static Set<ResourceLocation> load(TagKey<?> tag, Set<ResourceLocation> visiting) {
		Set<ResourceLocation> out = new LinkedHashSet<>();
		if (!visiting.add(tag.f_203868_())) return out;
		String path = "data/" + tag.f_203868_().m_135827_() + "/tags/" + directory(tag.f_203867_().m_135782_()) + "/" + tag.f_203868_().m_135815_() + ".json";
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : TagLoader.class.getClassLoader();
			Enumeration<URL> urls = cl.getResources(path);
			while (urls.hasMoreElements()) {
				try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
					if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
					if (!json.has("values")) continue;
					for (JsonElement e : json.getAsJsonArray("values")) {
						// The object form's "required" flag is ignored, and each listed id is
						// added without checking that the element exists, whereas Minecraft's tag
						// loader drops a tag whose required entries are missing.
						String entry = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
						if (entry.startsWith("#")) out.addAll(load(new TagKey<>(tag.f_203867_(), new ResourceLocation(entry.substring(1))), visiting));
						else out.add(new ResourceLocation(entry));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Couldn't read tag " + tag, e);
		}
		visiting.remove(tag.f_203868_());
		return out;
	}
}
