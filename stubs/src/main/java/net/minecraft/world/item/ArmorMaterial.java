/** Stand-in for Minecraft's ArmorMaterial (not served by any registry): only the members that are reached. */
package net.minecraft.world.item;

public interface ArmorMaterial {
    /** getDurabilityForType */
    int m_266425_(ArmorItem.Type type);
}
