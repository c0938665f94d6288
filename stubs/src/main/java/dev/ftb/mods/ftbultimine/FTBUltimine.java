/** Stand-in for FTB Ultimine's main class. */
package dev.ftb.mods.ftbultimine;

import net.minecraft.world.item.ItemStack;

public class FTBUltimine {
	// Server option: ultimining needs an item in the main hand.
	public static boolean requireTool;

	public static boolean isValidTool(ItemStack mainHand, ItemStack offHand) {
		return !requireTool || !mainHand.m_41619_();
	}
}
