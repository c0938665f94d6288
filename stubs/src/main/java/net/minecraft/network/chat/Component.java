/** Stand-in for Minecraft's Component. */
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import java.util.*;
import net.minecraft.network.chat.contents.*;

public interface Component extends Message {
	Style m_7383_(); // getStyle

	ComponentContents m_214077_(); // getContents

	List<Component> m_7360_(); // getSiblings

	/** The plain text: own contents (translated) followed by the siblings'. */
	@Override
	default String getString() {
		StringBuilder out = new StringBuilder(m_214077_().text());
		for (Component sibling : m_7360_()) out.append(sibling.getString());
		return out.toString();
	}

	default MutableComponent m_6879_() { // plainCopy
		return MutableComponent.m_237204_(m_214077_());
	}

	default MutableComponent m_6881_() { // copy
		return new MutableComponent(m_214077_(), new ArrayList<>(m_7360_()), m_7383_());
	}

	static Component m_130674_(String text) { // nullToEmpty
		return text != null ? m_237113_(text) : m_237119_();
	}

	static MutableComponent m_237113_(String text) { // literal
		return MutableComponent.m_237204_(new LiteralContents(text));
	}

	static MutableComponent m_237115_(String key) { // translatable
		return MutableComponent.m_237204_(new TranslatableContents(key, new Object[0]));
	}

	static MutableComponent m_237110_(String key, Object... args) { // translatable with arguments
		return MutableComponent.m_237204_(new TranslatableContents(key, args));
	}

	static MutableComponent m_237119_() { // empty
		return MutableComponent.m_237204_(ComponentContents.f_237124_);
	}
}
