/** Stand-in for Minecraft's Enchantment (not served by any registry): only the type, as the mod registers none. */
package net.minecraft.world.item.enchantment;

public abstract class Enchantment {
}
