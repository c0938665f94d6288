/** Stand-in for Cthulhu Fishing's HeavyFishingRoadItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class HeavyFishingRoadItem extends Item {
	public HeavyFishingRoadItem() { super(new Item.Properties()); }
}
