/** Stand-in for Cthulhu Fishing's FrozenCrabNecklaceItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class FrozenCrabNecklaceItem extends Item {
	public FrozenCrabNecklaceItem() { super(new Item.Properties()); }
}
