/** Stand-in for Cthulhu Fishing's FrozenRingItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class FrozenRingItem extends Item {
	public FrozenRingItem() { super(new Item.Properties()); }
}
