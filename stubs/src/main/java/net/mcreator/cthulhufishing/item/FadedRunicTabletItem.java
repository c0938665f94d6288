/** Stand-in for Cthulhu Fishing's FadedRunicTabletItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class FadedRunicTabletItem extends Item {
	public FadedRunicTabletItem() { super(new Item.Properties()); }
}
