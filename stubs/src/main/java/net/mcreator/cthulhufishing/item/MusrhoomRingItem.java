/** Stand-in for Cthulhu Fishing's MusrhoomRingItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class MusrhoomRingItem extends Item {
	public MusrhoomRingItem() { super(new Item.Properties()); }
}
