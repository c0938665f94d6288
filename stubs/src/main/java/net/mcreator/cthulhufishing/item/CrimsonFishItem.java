/** Stand-in for Cthulhu Fishing's CrimsonFishItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class CrimsonFishItem extends Item {
	public CrimsonFishItem() { super(new Item.Properties()); }
}
