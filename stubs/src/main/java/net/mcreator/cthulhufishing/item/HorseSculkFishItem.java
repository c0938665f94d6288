/** Stand-in for Cthulhu Fishing's HorseSculkFishItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class HorseSculkFishItem extends Item {
	public HorseSculkFishItem() { super(new Item.Properties()); }
}
