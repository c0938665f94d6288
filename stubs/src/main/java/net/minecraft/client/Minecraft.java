/** Stand-in for Minecraft's client main class. */
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraftforge.event.ForgeEventFactory;

public class Minecraft {
	private static Minecraft f_90981_; // instance
	public final Options f_91066_ = new Options(); // options
	@Nullable public LocalPlayer f_91074_; // player
	@Nullable public ClientLevel f_91073_; // level
	@Nullable public Screen f_91080_; // screen
	@Nullable public IntegratedServer f_91007_; // singleplayerServer (set by the host when it starts a local world)
	private volatile boolean f_91012_; // pause (MinecraftMixin shadows it)

	public Minecraft() { f_90981_ = this; }

	public static Minecraft m_91087_() { return f_90981_; } // getInstance

	@Nullable
	public IntegratedServer m_91092_() { return f_91007_; } // getSingleplayerServer

	public boolean m_91091_() { return f_91007_ != null; } // hasSingleplayerServer

	public boolean m_91104_() { return f_91012_; } // isPaused

	public void m_91152_(@Nullable Screen screen) { f_91080_ = screen; } // setScreen

	/** tick: a local game pauses while a pause screen is open; then the pre-client-tick hook fires (MinecraftMixin injects there) and the level ticks the local player. */
	public void m_91398_() {
		f_91012_ = m_91091_() && f_91080_ != null && f_91080_.m_7043_();
		ForgeEventFactory.onPreClientTick();
		if (!f_91012_ && f_91074_ != null) ++f_91074_.f_19797_;
	}
}
