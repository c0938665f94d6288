/** Stand-in for Cthulhu Fishing's SculkRingItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class SculkRingItem extends Item {
	public SculkRingItem() { super(new Item.Properties()); }
}
