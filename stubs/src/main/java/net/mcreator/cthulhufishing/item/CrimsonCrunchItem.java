/** Stand-in for Cthulhu Fishing's CrimsonCrunchItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class CrimsonCrunchItem extends Item {
	public CrimsonCrunchItem() { super(new Item.Properties()); }
}
