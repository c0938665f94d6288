/** Stand-in for Cthulhu Fishing's ReagentItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class ReagentItem extends Item {
	public ReagentItem() { super(new Item.Properties()); }
}
