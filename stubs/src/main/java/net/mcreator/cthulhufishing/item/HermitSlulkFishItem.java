/** Stand-in for Cthulhu Fishing's HermitSlulkFishItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class HermitSlulkFishItem extends Item {
	public HermitSlulkFishItem() { super(new Item.Properties()); }
}
