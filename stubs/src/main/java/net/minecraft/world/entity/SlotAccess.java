/** Stand-in for Minecraft's SlotAccess (not served by any registry): only the members this mod reaches. */
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
    ItemStack m_142196_();

    boolean m_142104_(ItemStack stack);
}
