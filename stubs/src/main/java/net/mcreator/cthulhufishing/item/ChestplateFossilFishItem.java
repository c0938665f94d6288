/** Stand-in for Cthulhu Fishing's ChestplateFossilFishItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public abstract class ChestplateFossilFishItem extends ArmorItem {
	public ChestplateFossilFishItem(ArmorItem.Type type, Item.Properties properties) { super(ArmorMaterials.IRON, type, properties); }

	public static class Chestplate extends ChestplateFossilFishItem {
		public Chestplate() { super(ArmorItem.Type.CHESTPLATE, new Item.Properties()); }
	}
}
