/** Stand-in for SlashBlade's ItemSlashBlade. */
package mods.flammpfeil.slashblade.item;

import net.minecraft.world.item.Item;

public class ItemSlashBlade extends Item {
	public ItemSlashBlade(Item.Properties properties) { super(properties); }
}
