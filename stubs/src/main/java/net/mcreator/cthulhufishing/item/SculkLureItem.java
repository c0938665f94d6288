/** Stand-in for Cthulhu Fishing's SculkLureItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class SculkLureItem extends Item {
	public SculkLureItem() { super(new Item.Properties()); }
}
