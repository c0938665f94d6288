/** Stand-in for Forge's NetworkRegistry. */
package net.minecraftforge.network;

import java.util.*;
import java.util.concurrent.Executor;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	/** Host hook: the server's online players (empty while no server runs). */
	public static volatile Supplier<? extends Collection<ServerPlayer>> serverPlayers = List::of;
	/** Host hook: the server-side player of the in-process client, null while that client is not connected. */
	public static volatile ServerPlayer clientPlayer;
	/** Host hooks: where enqueued packet work runs on each side (default: at once). */
	public static volatile Executor serverWork = Runnable::run;
	public static volatile Executor clientWork = Runnable::run;

	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
												 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		return new SimpleChannel(name, networkProtocolVersion.get(), clientAcceptedVersions, serverAcceptedVersions);
	}
}
