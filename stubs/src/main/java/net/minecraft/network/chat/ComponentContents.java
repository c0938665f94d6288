/** Stand-in for Minecraft's ComponentContents. */
package net.minecraft.network.chat;

public interface ComponentContents {
	ComponentContents f_237124_ = () -> ""; // EMPTY

	/** The text these contents show (stands in for the visitor methods). */
	String text();
}
