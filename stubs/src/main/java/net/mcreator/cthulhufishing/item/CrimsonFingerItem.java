/** Stand-in for Cthulhu Fishing's CrimsonFingerItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class CrimsonFingerItem extends Item {
	public CrimsonFingerItem() { super(new Item.Properties()); }
}
