/** Stand-in for Cthulhu Fishing's MushroomAnglerfishItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class MushroomAnglerfishItem extends Item {
	public MushroomAnglerfishItem() { super(new Item.Properties()); }
}
