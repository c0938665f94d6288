/** Stand-in for Cthulhu Fishing's GreenGemRingItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class GreenGemRingItem extends Item {
	public GreenGemRingItem() { super(new Item.Properties()); }
}
