/** Stand-in for Cthulhu Fishing's MushroomTorchfishItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class MushroomTorchfishItem extends Item {
	public MushroomTorchfishItem() { super(new Item.Properties()); }
}
