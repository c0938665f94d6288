/** Stand-in for the Forge client with its integrated server: loads the mods once, runs a one-level world with one local operator who types chat lines. */
package net.minecraftforge.fml.host;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.commands.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.*;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;

public final class Host {
	private static Host running;
	private static Minecraft minecraft;
	private static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);

	public final Path gameDir;
	public final IntegratedServer server;
	public final ServerLevel level;
	public final ServerPlayer player;
	public final Commands commands;
	private final CommandDispatcher<CommandSourceStack> clientCommands = new CommandDispatcher<>();
	private final File playerData;
	private int printed;
	private boolean stopped;

	/** The running host of this JVM: the first call loads the mods (configs in gameDir/config) and starts the world in gameDir/saves/world. */
	public static synchronized Host start(Path gameDir) {
		if (running != null && !running.stopped) return running;
		try {
			if (minecraft == null) {
				minecraft = new Minecraft();
				ModLoader.load(gameDir.resolve("config"));
				if (!MixinAgent.ERRORS.isEmpty()) {
					System.err.println("[Host] " + MixinAgent.ERRORS.size() + " class(es) failed to transform, so they run without their mixins:");
					MixinAgent.ERRORS.forEach(e -> System.err.println("  " + e));
				}
			}
			return running = new Host(gameDir);
		} catch (Exception e) {
			throw new IllegalStateException("The host failed to start", e);
		}
	}

	private Host(Path gameDir) throws Exception {
		this.gameDir = gameDir;
		server = new IntegratedServer(gameDir.resolve("saves/world"));
		level = server.m_129783_();
		minecraft.f_91007_ = server;
		ModLoader.loadConfigs(ModConfig.Type.SERVER, server.m_129843_(new LevelResource("serverconfig")));
		commands = new Commands(Commands.CommandSelection.INTEGRATED, new CommandBuildContext() {});
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
		MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));

		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
		player = new ServerPlayer(server, level, profile);
		playerData = server.m_129843_(new LevelResource("playerdata")).resolve(profile.getId() + ".dat").toFile();
		CompoundTag saved = NbtIo.m_128953_(playerData);
		if (saved != null) player.m_20258_(saved);
		server.m_6846_().m_5749_(profile);
		ClientLevel clientLevel = new ClientLevel();
		LocalPlayer local = new LocalPlayer(clientLevel, BlockPos.m_274561_(0, 0, 0), profile);
		local.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
		clientLevel.m_7967_(local);
		minecraft.f_91073_ = clientLevel;
		minecraft.f_91074_ = local;
		NetworkRegistry.serverPlayers = server.m_6846_()::m_11314_;
		NetworkRegistry.serverWork = server;
		NetworkRegistry.clientPlayer = player;
		server.m_6846_().placeNewPlayer(player);
		MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(clientCommands, new CommandBuildContext() {}));
	}

	/** The key mappings registered with the game, as the controls screen lists them (a user binds one with m_90848_). */
	public final List<KeyMapping> keyMappings = Collections.unmodifiableList(ModLoader.KEYS);

	/** The keyboard: the key goes down (its mappings are set down and clicked) then up, with a key input event each time. */
	public void press(int keyCode) {
		InputConstants.Key key = InputConstants.Type.KEYSYM.m_84895_(keyCode);
		for (int action = 1; action >= 0; action--) {
			KeyMapping.m_90837_(key, action == 1);
			if (action == 1) KeyMapping.m_90835_(key);
			MinecraftForge.EVENT_BUS.post(new InputEvent.Key(keyCode, 0, action, 0));
		}
	}

	/** The local player's command source: operators get level 4, as on an integrated server with cheats on. */
	public CommandSourceStack source() {
		return new CommandSourceStack(player, player.m_20182_(), level, server.m_6846_().m_11303_(player.m_36316_()) ? 4 : 0, server);
	}

	/** Runs a chat line of the player ("/..." is a command, client commands first) and returns what the player was sent meanwhile. */
	public List<Component> chat(String line) {
		int from = player.receivedMessages.size();
		if (!line.startsWith("/")) {
			Component text = Component.m_237113_("<" + player.m_36316_().getName() + "> " + line);
			server.m_6846_().m_11314_().forEach(p -> p.m_213846_(text));
		} else if (clientCommands.getRoot().getChild(line.substring(1).split(" ", 2)[0]) != null) {
			try {
				clientCommands.execute(line.substring(1), source());
			} catch (CommandSyntaxException e) {
				source().m_81352_(Component.m_237113_(e.getMessage()));
			}
		} else {
			commands.m_230957_(source(), line);
		}
		return List.copyOf(player.receivedMessages.subList(from, player.receivedMessages.size()));
	}

	/** n game ticks: the server's (unless the client is paused), then the client's. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			if (!minecraft.m_91104_()) server.m_5705_(() -> true);
			minecraft.m_91398_();
		}
	}

	/** The player leaves (its data is saved), then the server stops. */
	public synchronized void stop() throws IOException {
		if (stopped) return;
		stopped = true;
		playerData.getParentFile().mkdirs();
		NbtIo.m_128955_(player.m_20240_(new CompoundTag()), playerData);
		NetworkRegistry.clientPlayer = null;
		server.m_6846_().m_11286_(player);
		minecraft.f_91074_ = null;
		minecraft.f_91073_ = null;
		MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
		MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(server));
		minecraft.f_91007_ = null;
		NetworkRegistry.serverPlayers = List::of;
	}

	private void print() {
		for (; printed < player.receivedMessages.size(); printed++) OUT.println(player.receivedMessages.get(printed).getString());
	}

	/** Starts in the working directory; each line of standard input is a chat line of the player; end of input stops. */
	public static void main(String[] args) throws IOException {
		Host host = start(Path.of(""));
		System.err.println("[Host] world started, " + host.player.m_36316_().getName() + " logged in; type chat lines or /commands");
		host.print();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			if (line.isBlank()) continue;
			host.chat(line.strip());
			host.tick(1);
			host.print();
		}
		host.stop();
		host.print();
		System.exit(0);
	}
}
