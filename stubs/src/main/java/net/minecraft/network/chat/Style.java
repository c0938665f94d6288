/** Stand-in for Minecraft's Style. */
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;

/**
 * Only a colour and five format flags are held here; Minecraft's Style also carries click and
 * hover events, insertion text and a font, which its applyTo, equals and hashCode take into
 * account.
 */
public class Style {
	public static final Style f_131099_ = new Style(null, null, null, null, null, null); // EMPTY
	private final TextColor color;
	private final Boolean bold, italic, underlined, strikethrough, obfuscated;

	private Style(TextColor color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
		this.color = color;
		this.bold = bold;
		this.italic = italic;
		this.underlined = underlined;
		this.strikethrough = strikethrough;
		this.obfuscated = obfuscated;
	}

	public TextColor m_131135_() { return color; } // getColor

	public boolean m_131154_() { return bold == Boolean.TRUE; } // isBold

	public boolean m_131161_() { return italic == Boolean.TRUE; } // isItalic



	public Style m_131148_(TextColor color) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated); } // withColor

	public Style m_131140_(ChatFormatting format) { return m_131148_(format == null ? null : TextColor.m_131270_(format)); } // withColor

	public Style m_178520_(int rgb) { return m_131148_(TextColor.m_131266_(rgb)); } // withColor(int)

	public Style m_131136_(Boolean bold) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated); } // withBold

	public Style m_131155_(Boolean italic) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated); } // withItalic

	public Style m_131162_(Boolean underlined) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated); } // withUnderlined

	public Style m_131157_(ChatFormatting format) { // applyFormat
		return switch (format) {
			case BOLD -> m_131136_(true);
			case ITALIC -> m_131155_(true);
			case UNDERLINE -> m_131162_(true);
			case STRIKETHROUGH -> new Style(color, bold, italic, underlined, true, obfuscated);
			case OBFUSCATED -> new Style(color, bold, italic, underlined, strikethrough, true);
			case RESET -> f_131099_;
			default -> m_131140_(format);
		};
	}

	public Style m_131152_(ChatFormatting... formats) { // applyFormats
		Style style = this;
		for (ChatFormatting f : formats) style = style.m_131157_(f);
		return style;
	}

	/** This style laid over {@code base}: unset values come from base. */
	public Style m_131146_(Style base) { // applyTo
		return new Style(color != null ? color : base.color, bold != null ? bold : base.bold, italic != null ? italic : base.italic,
				underlined != null ? underlined : base.underlined, strikethrough != null ? strikethrough : base.strikethrough,
				obfuscated != null ? obfuscated : base.obfuscated);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Style s && Objects.equals(s.color, color) && Objects.equals(s.bold, bold) && Objects.equals(s.italic, italic)
				&& Objects.equals(s.underlined, underlined) && Objects.equals(s.strikethrough, strikethrough) && Objects.equals(s.obfuscated, obfuscated);
	}

	@Override
	public int hashCode() { return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated); }

	@Override
	public String toString() {
		return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined
				+ ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + "}";
	}
}
