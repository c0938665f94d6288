/** Stand-in for Cthulhu Fishing's TreasureBagItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class TreasureBagItem extends Item {
	public TreasureBagItem() { super(new Item.Properties()); }
}
