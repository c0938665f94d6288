/** Stand-in for Minecraft's ServerPlayer. */
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl f_8906_;
	public final MinecraftServer f_8924_;
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
	/** The system messages sent to this player, oldest first (vanilla sends them to the client). */
	public final List<Component> receivedMessages = new ArrayList<>();
	/** The particles sent to this player, oldest first. */
	public final List<net.minecraft.core.particles.ParticleOptions> receivedParticles = new ArrayList<>();

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, new BlockPos(0, 0, 0), 0.0F, profile);
		f_8924_ = server;
	}

	public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

	@Override
	public MinecraftServer m_20194_() { return f_8924_; }

	@Override
	public void m_213846_(Component message) { receivedMessages.add(message); }
}
