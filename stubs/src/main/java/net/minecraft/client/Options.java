/** Stand-in for Minecraft's Options. */
package net.minecraft.client;

public class Options {
	public boolean f_92125_; // advancedItemTooltips (F3+H)
}
