/** Stand-in for Cthulhu Fishing's AncientCoinItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class AncientCoinItem extends Item {
	public AncientCoinItem() { super(new Item.Properties()); }
}
