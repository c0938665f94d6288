/** Stand-in for Cthulhu Fishing's MushroomLureItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class MushroomLureItem extends Item {
	public MushroomLureItem() { super(new Item.Properties()); }
}
