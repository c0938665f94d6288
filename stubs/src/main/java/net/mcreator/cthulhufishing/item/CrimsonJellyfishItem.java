/** Stand-in for Cthulhu Fishing's CrimsonJellyfishItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class CrimsonJellyfishItem extends Item {
	public CrimsonJellyfishItem() { super(new Item.Properties()); }
}
