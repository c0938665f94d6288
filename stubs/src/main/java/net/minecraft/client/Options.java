/** Stand-in for Minecraft's Options (not served by any registry): the client settings the mod reads. */
package net.minecraft.client;

public class Options {
    public boolean f_92125_; // advancedItemTooltips (F3+H)
}
