/** Stand-in for Cthulhu Fishing's CthulhuGrimoireItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class CthulhuGrimoireItem extends Item {
	public CthulhuGrimoireItem() { super(new Item.Properties()); }
}
