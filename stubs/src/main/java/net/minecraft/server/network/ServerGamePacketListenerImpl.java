/** Stand-in for Minecraft's ServerGamePacketListenerImpl. */
package net.minecraft.server.network;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** A player's connection; disconnecting records the reason and logs the player out. */
public class ServerGamePacketListenerImpl {
	private final MinecraftServer f_9745_;
	public ServerPlayer f_9743_;
	@Nullable
	private Component disconnectReason;

	public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
		f_9745_ = server;
		f_9743_ = player;
		player.f_8906_ = this;
	}

	/**
	 * No disconnect packet is sent in this stub, and the player leaves the player list at once.
	 */
	public void m_9942_(Component reason) {
		if (disconnectReason != null) return;
		disconnectReason = reason;
		f_9745_.m_6846_().m_11286_(f_9743_);
	}

	@Nullable
	public Component getDisconnectReason() { return disconnectReason; }
}
