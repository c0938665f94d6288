/** Stand-in for Cthulhu Fishing's IceCodItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class IceCodItem extends Item {
	public IceCodItem() { super(new Item.Properties()); }
}
