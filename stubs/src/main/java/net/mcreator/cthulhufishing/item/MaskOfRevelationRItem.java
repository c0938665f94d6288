/** Stand-in for Cthulhu Fishing's MaskOfRevelationRItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public abstract class MaskOfRevelationRItem extends ArmorItem {
	public MaskOfRevelationRItem(ArmorItem.Type type, Item.Properties properties) { super(ArmorMaterials.NETHERITE, type, properties); }

	public static class Helmet extends MaskOfRevelationRItem {
		public Helmet() { super(ArmorItem.Type.HELMET, new Item.Properties()); }
	}
}
