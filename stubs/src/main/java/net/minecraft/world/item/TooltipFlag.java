/** Stand-in for Minecraft's TooltipFlag (not served by any registry): whether advanced tooltips are on. */
package net.minecraft.world.item;

public interface TooltipFlag {
    /** isAdvanced */
    boolean m_7050_();
}
