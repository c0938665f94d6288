/** Stand-in for Cthulhu Fishing's EmeraldGoldRingItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class EmeraldGoldRingItem extends Item {
	public EmeraldGoldRingItem() { super(new Item.Properties()); }
}
