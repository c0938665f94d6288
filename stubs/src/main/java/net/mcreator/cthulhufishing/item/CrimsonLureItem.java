/** Stand-in for Cthulhu Fishing's CrimsonLureItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class CrimsonLureItem extends Item {
	public CrimsonLureItem() { super(new Item.Properties()); }
}
