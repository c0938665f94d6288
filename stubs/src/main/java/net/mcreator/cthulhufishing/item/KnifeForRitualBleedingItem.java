/** Stand-in for Cthulhu Fishing's KnifeForRitualBleedingItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class KnifeForRitualBleedingItem extends Item {
	public KnifeForRitualBleedingItem() { super(new Item.Properties()); }
}
