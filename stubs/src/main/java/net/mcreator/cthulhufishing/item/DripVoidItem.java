/** Stand-in for Cthulhu Fishing's DripVoidItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class DripVoidItem extends Item {
	public DripVoidItem() { super(new Item.Properties()); }
}
