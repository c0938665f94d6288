/** Stand-in for Brigadier's Suggestions. */
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
	private static final Suggestions EMPTY = new Suggestions(StringRange.at(0), List.of());
	private final StringRange range;
	private final List<Suggestion> suggestions;

	public Suggestions(StringRange range, List<Suggestion> suggestions) { this.range = range; this.suggestions = suggestions; }

	public StringRange getRange() { return range; }

	public List<Suggestion> getList() { return suggestions; }

	public boolean isEmpty() { return suggestions.isEmpty(); }

	public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(EMPTY); }

	/**
	 * A lone input is rebuilt through create here, while Brigadier returns a single input
	 * unchanged.
	 */
	public static Suggestions merge(String command, Collection<Suggestions> input) {
		List<Suggestion> all = new ArrayList<>();
		input.forEach(s -> all.addAll(s.getList()));
		return create(command, all);
	}

	public static Suggestions create(String command, Collection<Suggestion> suggestions) {
		if (suggestions.isEmpty()) return EMPTY;
		int start = Integer.MAX_VALUE, end = Integer.MIN_VALUE;
		for (Suggestion s : suggestions) {
			start = Math.min(start, s.getRange().getStart());
			end = Math.max(end, s.getRange().getEnd());
		}
		StringRange range = StringRange.between(start, end);
		LinkedHashSet<Suggestion> widened = new LinkedHashSet<>();
		for (Suggestion s : suggestions) // widen each to the common span, keeping the text around it
			widened.add(new Suggestion(range, command.substring(start, s.getRange().getStart()) + s.getText()
					+ command.substring(s.getRange().getEnd(), end)));
		List<Suggestion> sorted = new ArrayList<>(widened);
		sorted.sort(Comparator.comparing((Suggestion s) -> s.getText().toLowerCase()));
		return new Suggestions(range, sorted);
	}

	@Override
	public String toString() { return "Suggestions" + suggestions; }
}
