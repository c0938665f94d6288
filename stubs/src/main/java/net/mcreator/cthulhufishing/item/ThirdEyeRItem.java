/** Stand-in for Cthulhu Fishing's ThirdEyeRItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class ThirdEyeRItem extends Item {
	public ThirdEyeRItem() { super(new Item.Properties()); }
}
