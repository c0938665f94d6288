/** Stand-in for Minecraft's MinecraftServer. */
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** A server with one level (the overworld), its player list and its world folder. */
public class MinecraftServer implements Executor {
	private final Path worldRoot;
	private final PlayerList f_129776_ = new PlayerList(this);
	private final ServerLevel overworld = new ServerLevel(this);
	private int f_129766_;

	public MinecraftServer(Path worldRoot) { this.worldRoot = worldRoot; }

	public Path m_129843_(LevelResource resource) { return worldRoot.resolve(resource.m_78187_()); }

	public PlayerList m_6846_() { return f_129776_; }

	public ServerLevel m_129783_() { return overworld; }

	public Iterable<ServerLevel> m_129785_() { return List.of(overworld); }

	public int m_129921_() { return f_129766_; }

	/** tickServer: one game tick of every level, between Forge's server tick events */
	public void m_5705_(BooleanSupplier hasTimeLeft) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, hasTimeLeft, this));
		++f_129766_;
		for (ServerLevel level : m_129785_()) level.m_8793_(hasTimeLeft);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, hasTimeLeft, this));
	}

	/** There is no separate server thread here, so tasks run at once. */
	@Override
	public void execute(Runnable task) { task.run(); }
}
