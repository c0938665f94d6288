/** Stand-in for Cthulhu Fishing's RevelationSteelItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class RevelationSteelItem extends Item {
	public RevelationSteelItem() { super(new Item.Properties()); }
}
