/** Stand-in for Cthulhu Fishing's MushroomSpratItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class MushroomSpratItem extends Item {
	public MushroomSpratItem() { super(new Item.Properties()); }
}
