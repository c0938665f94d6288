/** Stand-in for Cthulhu Fishing's IceStingrayItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class IceStingrayItem extends Item {
	public IceStingrayItem() { super(new Item.Properties()); }
}
