/** Stand-in for Brigadier's Suggestion. */
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

public class Suggestion {
	private final StringRange range;
	private final String text;

	public Suggestion(StringRange range, String text) { this.range = range; this.text = text; }

	public StringRange getRange() { return range; }

	public String getText() { return text; }

	/** The input with this suggestion put in place of its span. */
	public String apply(String input) {
		return input.substring(0, range.getStart()) + text + (range.getEnd() < input.length() ? input.substring(range.getEnd()) : "");
	}

	/**
	 * Unlike Brigadier, equality and hashing ignore tooltips, since this stub has none.
	 */
	@Override
	public boolean equals(Object o) { return o instanceof Suggestion s && s.range.equals(range) && s.text.equals(text); }

	@Override
	public int hashCode() { return range.hashCode() * 31 + text.hashCode(); }

	@Override
	public String toString() { return text + range; }
}
