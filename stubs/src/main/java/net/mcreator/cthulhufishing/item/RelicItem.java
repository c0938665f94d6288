/** Stand-in for Cthulhu Fishing's RelicItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class RelicItem extends Item {
	public RelicItem() { super(new Item.Properties()); }
}
