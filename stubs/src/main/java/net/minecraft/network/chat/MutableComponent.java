/** Stand-in for Minecraft's MutableComponent. */
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final ComponentContents contents;
	private final List<Component> siblings;
	private Style style;

	MutableComponent(ComponentContents contents, List<Component> siblings, Style style) {
		this.contents = contents;
		this.siblings = siblings;
		this.style = style;
	}

	public static MutableComponent m_237204_(ComponentContents contents) { // create
		return new MutableComponent(contents, new ArrayList<>(), Style.f_131099_);
	}

	@Override
	public Style m_7383_() { return style; }

	@Override
	public ComponentContents m_214077_() { return contents; }

	@Override
	public List<Component> m_7360_() { return siblings; }

	public MutableComponent m_6270_(Style style) { // setStyle
		this.style = style;
		return this;
	}

	public MutableComponent m_7220_(Component sibling) { // append
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130946_(String text) { // append(String)
		return m_7220_(Component.m_237113_(text));
	}

	public MutableComponent m_130938_(UnaryOperator<Style> update) { // withStyle(UnaryOperator)
		return m_6270_(update.apply(style));
	}

	public MutableComponent m_130948_(Style override) { // withStyle(Style)
		return m_6270_(override.m_131146_(style));
	}

	public MutableComponent m_130944_(ChatFormatting... formats) { // withStyle(ChatFormatting...)
		return m_6270_(style.m_131152_(formats));
	}

	public MutableComponent m_130940_(ChatFormatting format) { // withStyle(ChatFormatting)
		return m_6270_(style.m_131157_(format));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MutableComponent c && c.contents.equals(contents) && c.siblings.equals(siblings) && c.style.equals(style);
	}

	@Override
	public int hashCode() { return Objects.hash(contents, siblings, style); }

	/**
	 * This always prints style and siblings, even when empty; Minecraft prints the contents and
	 * adds them only when present.
	 */
	@Override
	public String toString() { return "component{" + contents + ", style=" + style + ", siblings=" + siblings + "}"; }
}
