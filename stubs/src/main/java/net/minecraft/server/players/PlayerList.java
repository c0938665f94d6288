/** Stand-in for Minecraft's PlayerList. */
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The online players and the operators (by profile id). */
public class PlayerList {
	private final MinecraftServer f_11195_;
	private final List<ServerPlayer> f_11196_ = new ArrayList<>();
	private final Set<UUID> ops = new HashSet<>();

	public PlayerList(MinecraftServer server) { f_11195_ = server; }

	/** placeNewPlayer: connects the player, puts it into its level and fires the Forge login event */
	public void placeNewPlayer(ServerPlayer player) {
		new ServerGamePacketListenerImpl(f_11195_, player);
		f_11196_.add(player);
		player.m_284548_().m_8834_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** remove: fires the Forge logout event and takes the player out of its level and the list */
	public void m_11286_(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		player.m_142687_(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
		f_11196_.remove(player);
	}

	public List<ServerPlayer> m_11314_() { return f_11196_; }

	@Nullable
	public ServerPlayer m_11259_(UUID uuid) {
		for (ServerPlayer player : f_11196_) if (player.m_20148_().equals(uuid)) return player;
		return null;
	}

	@Nullable
	public ServerPlayer m_11255_(String name) {
		for (ServerPlayer player : f_11196_) if (player.m_36316_().getName().equalsIgnoreCase(name)) return player;
		return null;
	}

	public void m_5749_(GameProfile profile) { ops.add(profile.getId()); }

	public void m_5750_(GameProfile profile) { ops.remove(profile.getId()); }

	public boolean m_11303_(GameProfile profile) { return ops.contains(profile.getId()); }
}
