/** Stand-in for Cthulhu Fishing's FrozenLegginsItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public abstract class FrozenLegginsItem extends ArmorItem {
	public FrozenLegginsItem(ArmorItem.Type type, Item.Properties properties) { super(ArmorMaterials.IRON, type, properties); }

	public static class Leggings extends FrozenLegginsItem {
		public Leggings() { super(ArmorItem.Type.LEGGINGS, new Item.Properties()); }
	}
}
