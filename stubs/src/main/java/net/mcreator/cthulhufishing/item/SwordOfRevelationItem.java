/** Stand-in for Cthulhu Fishing's SwordOfRevelationItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class SwordOfRevelationItem extends Item {
	public SwordOfRevelationItem() { super(new Item.Properties()); }
}
