/** Stand-in for Cthulhu Fishing's RevelationFabricItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class RevelationFabricItem extends Item {
	public RevelationFabricItem() { super(new Item.Properties()); }
}
