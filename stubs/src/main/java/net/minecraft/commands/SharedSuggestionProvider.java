/** Stand-in for Minecraft's SharedSuggestionProvider. */
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.*;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public interface SharedSuggestionProvider {
	/** suggest: every text starting with what was typed (case-insensitive) */
	static CompletableFuture<Suggestions> m_82970_(Iterable<String> texts, SuggestionsBuilder builder) {
		String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
		for (String text : texts) if (text.toLowerCase(Locale.ROOT).startsWith(typed)) builder.suggest(text);
		return builder.buildFuture();
	}

	/** suggestResource: ids whose full form or path starts with what was typed */
	static CompletableFuture<Suggestions> m_82926_(Iterable<ResourceLocation> ids, SuggestionsBuilder builder) {
		String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
		for (ResourceLocation id : ids)
			if (id.toString().startsWith(typed) || id.m_135815_().startsWith(typed)) builder.suggest(id.toString());
		return builder.buildFuture();
	}

	static CompletableFuture<Suggestions> m_82957_(Stream<ResourceLocation> ids, SuggestionsBuilder builder) { // suggestResource
		return m_82926_(ids::iterator, builder);
	}
}
