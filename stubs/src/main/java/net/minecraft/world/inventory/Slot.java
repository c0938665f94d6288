/** Stand-in for Minecraft's inventory Slot. */
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	/** container */
	public final Container f_40218_;
	private final int slot;

	public Slot(Container container, int slot, int x, int y) {
		this.f_40218_ = container;
		this.slot = slot;
	}

	/** getItem */
	public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
	/** mayPickup: any slot may be emptied unless a subclass says otherwise */
	public boolean m_8010_(Player player) { return true; }
	/** mayPlace */
	public boolean m_5857_(ItemStack stack) { return true; }
	/** allowModification */
	public boolean m_150651_(Player player) { return m_8010_(player) && m_5857_(m_7993_()); }
}
