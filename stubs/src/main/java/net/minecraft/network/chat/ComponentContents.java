/** Stand-in for Minecraft's ComponentContents (not served by any registry): the own text of a component. */
package net.minecraft.network.chat;

public interface ComponentContents {
    ComponentContents f_237124_ = () -> ""; // EMPTY

    /** The text these contents show (stands in for the visitor methods). */
    String text();
}
