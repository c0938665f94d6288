/** Stand-in for Minecraft's Screen. */
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component f_96539_; // title

	protected Screen(Component title) { this.f_96539_ = title; }

	public boolean m_7043_() { return true; } // isPauseScreen

	public static boolean m_96638_() { // hasShiftDown
		// Window handle 0 here; Minecraft uses its window.
		return InputConstants.m_84830_(0L, InputConstants.KEY_LSHIFT) || InputConstants.m_84830_(0L, InputConstants.KEY_RSHIFT);
	}
}
