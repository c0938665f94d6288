/** Stand-in for Cthulhu Fishing's GlutonSculkFishItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class GlutonSculkFishItem extends Item {
	public GlutonSculkFishItem() { super(new Item.Properties()); }
}
