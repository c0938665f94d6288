/** Stand-in for Minecraft's TextColor. */
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;

public final class TextColor {
	private final int value;
	private final String name;

	private TextColor(int value, String name) {
		this.value = value & 0xFFFFFF;
		this.name = name;
	}

	public static TextColor m_131266_(int rgb) { return new TextColor(rgb, null); } // fromRgb

	/**
	 * A new TextColor is built on each call; Minecraft returns one cached colour per format.
	 */
	public static TextColor m_131270_(ChatFormatting format) { // fromLegacyFormat
		Integer color = format.m_126665_();
		return color == null ? null : new TextColor(color, format.m_126666_());
	}

	public int m_131265_() { return value; } // getValue

	public String m_131274_() { return name != null ? name : String.format("#%06X", value); } // serialize

	@Override
	public boolean equals(Object o) { return o instanceof TextColor c && c.value == value && Objects.equals(c.name, name); }

	@Override
	public int hashCode() { return Objects.hash(value, name); }

	@Override
	public String toString() { return m_131274_(); }
}
