/** Stand-in for Minecraft's TranslatableContents. */
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import java.util.regex.*;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.*;

public class TranslatableContents implements ComponentContents {
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
	private final String key;
	private final Object[] args;

	public TranslatableContents(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public String m_237508_() { return key; } // getKey

	public Object[] m_237523_() { return args; } // getArgs

	/** The translation of the key (the key itself when missing) with %s / %n$s / %% filled; a bad format gives the key. */
	@Override
	public String text() {
		String template = Language.m_128107_().m_6834_(key);
		Matcher m = FORMAT.matcher(template);
		StringBuilder out = new StringBuilder();
		int last = 0, next = 0;
		while (m.find()) {
			out.append(template, last, m.start());
			last = m.end();
			if ("%".equals(m.group(2))) {
				out.append('%');
				continue;
			}
			int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
			// Any placeholder other than %s or %%, or an index outside args, gives the bare key in
			// this stub; Minecraft's TranslatableContents instead shows the translated template
			// unformatted.
			if (!"s".equals(m.group(2)) || index < 0 || index >= args.length) return key;
			Object arg = args[index];
			out.append(arg instanceof Component c ? c.getString() : String.valueOf(arg));
		}
		return out.append(template.substring(last)).toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TranslatableContents t && t.key.equals(key) && Arrays.equals(t.args, args);
	}

	@Override
	public int hashCode() { return key.hashCode() * 31 + Arrays.hashCode(args); }

	@Override
	public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
