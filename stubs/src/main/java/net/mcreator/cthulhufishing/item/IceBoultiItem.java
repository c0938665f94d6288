/** Stand-in for Cthulhu Fishing's IceBoultiItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class IceBoultiItem extends Item {
	public IceBoultiItem() { super(new Item.Properties()); }
}
