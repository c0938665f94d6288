/** Stand-in for Minecraft's ArmorMaterials. */
package net.minecraft.world.item;

/**
 * Durability only; vanilla adds defense, toughness, sounds.
 */
public enum ArmorMaterials implements ArmorMaterial {
	IRON(15),
	NETHERITE(37);

	private final int durabilityMultiplier;

	ArmorMaterials(int durabilityMultiplier) { this.durabilityMultiplier = durabilityMultiplier; }

	@Override public int m_266425_(ArmorItem.Type type) { return type.m_266366_(durabilityMultiplier); }
}
