/** Stand-in for Cthulhu Fishing's HoodOfTheDeepVoidRItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public abstract class HoodOfTheDeepVoidRItem extends ArmorItem {
	public HoodOfTheDeepVoidRItem(ArmorItem.Type type, Item.Properties properties) { super(ArmorMaterials.NETHERITE, type, properties); }

	public static class Helmet extends HoodOfTheDeepVoidRItem {
		public Helmet() { super(ArmorItem.Type.HELMET, new Item.Properties()); }
	}
}
