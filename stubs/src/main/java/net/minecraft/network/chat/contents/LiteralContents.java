/** Stand-in for Minecraft's LiteralContents. */
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

/**
 * The record's own toString is used here, not Minecraft's literal{text}.
 */
public record LiteralContents(String f_237368_) implements ComponentContents {
	@Override
	public String text() { return f_237368_; }
}
