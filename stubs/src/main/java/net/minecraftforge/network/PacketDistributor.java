/** Stand-in for Forge's PacketDistributor. */
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> new PacketTarget(NetworkDirection.PLAY_TO_CLIENT, () -> List.of(p.get())));
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> new PacketTarget(NetworkDirection.PLAY_TO_CLIENT, () -> List.copyOf(NetworkRegistry.serverPlayers.get())));
	public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(v -> new PacketTarget(NetworkDirection.PLAY_TO_SERVER, List::of));

	private final Function<Supplier<T>, PacketTarget> targeter;

	private PacketDistributor(Function<Supplier<T>, PacketTarget> targeter) { this.targeter = targeter; }

	public PacketTarget with(Supplier<T> input) { return targeter.apply(input); }

	public PacketTarget noArg() { return targeter.apply(() -> null); }

	/** Direction plus, for clients, the receiving players. */
	public record PacketTarget(NetworkDirection direction, Supplier<Collection<ServerPlayer>> players) {}
}
