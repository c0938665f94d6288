/** Stand-in for Cthulhu Fishing's RunicTabletItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class RunicTabletItem extends Item {
	public RunicTabletItem() { super(new Item.Properties()); }
}
