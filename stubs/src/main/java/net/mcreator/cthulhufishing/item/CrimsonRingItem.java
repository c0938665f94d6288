/** Stand-in for Cthulhu Fishing's CrimsonRingItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class CrimsonRingItem extends Item {
	public CrimsonRingItem() { super(new Item.Properties()); }
}
