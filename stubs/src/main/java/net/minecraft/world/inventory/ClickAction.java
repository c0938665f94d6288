/** Stand-in for Minecraft's ClickAction (not served by any registry). */
package net.minecraft.world.inventory;

public enum ClickAction {
	PRIMARY,
	SECONDARY
}
