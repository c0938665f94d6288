/** Stand-in for Cthulhu Fishing's TentacleStaffItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class TentacleStaffItem extends Item {
	public TentacleStaffItem() { super(new Item.Properties()); }
}
