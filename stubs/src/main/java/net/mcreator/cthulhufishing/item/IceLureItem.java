/** Stand-in for Cthulhu Fishing's IceLureItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class IceLureItem extends Item {
	public IceLureItem() { super(new Item.Properties()); }
}
