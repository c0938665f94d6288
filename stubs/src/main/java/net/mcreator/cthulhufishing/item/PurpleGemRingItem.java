/** Stand-in for Cthulhu Fishing's PurpleGemRingItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class PurpleGemRingItem extends Item {
	public PurpleGemRingItem() { super(new Item.Properties()); }
}
