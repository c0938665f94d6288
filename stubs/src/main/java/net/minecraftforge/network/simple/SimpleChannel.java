/** Stand-in for Forge's SimpleChannel. */
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.concurrent.Executor;
import java.util.function.*;
import io.netty.buffer.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
	private record Codec<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
							BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

	private final ResourceLocation name;
	private final String version;
	private final Predicate<String> clientAccepted;
	private final Predicate<String> serverAccepted;
	private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Codec<?>> byType = new HashMap<>();

	public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
		this.name = name;
		this.version = version;
		this.clientAccepted = clientAccepted;
		this.serverAccepted = serverAccepted;
	}

	public synchronized <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
												 Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (index < 0 || index > 255 || byIndex.containsKey(index) || byType.containsKey(messageType))
			throw new IllegalArgumentException("Bad or duplicate message index " + index + " / " + messageType.getName() + " on channel " + name);
		Codec<M> codec = new Codec<>(index, messageType, encoder, decoder, messageConsumer);
		byIndex.put(index, codec);
		byType.put(messageType, codec);
	}

	/** Whether a peer running protocol {@code peerVersion} is accepted: by the client when the peer is the server, else by the server. */
	public boolean acceptsPeer(String peerVersion, boolean peerIsServer) {
		return (peerIsServer ? clientAccepted : serverAccepted).test(peerVersion);
	}

	/** Client to server, sent as the in-process client's player; dropped while no client is connected. */
	public <M> void sendToServer(M message) {
		ServerPlayer sender = NetworkRegistry.clientPlayer;
		if (sender != null && acceptsPeer(version, true)) deliver(message, NetworkDirection.PLAY_TO_SERVER, sender, NetworkRegistry.serverWork);
	}

	/** To the server, or to each receiving player that is the in-process client (other players have no client here). */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		if (target.direction() == NetworkDirection.PLAY_TO_SERVER) {
			sendToServer(message);
			return;
		}
		ServerPlayer client = NetworkRegistry.clientPlayer;
		if (client != null && acceptsPeer(version, false) && target.players().get().contains(client))
			deliver(message, NetworkDirection.PLAY_TO_CLIENT, null, NetworkRegistry.clientWork);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender, Executor work) {
		Codec<M> codec = (Codec<M>) byType.get(message.getClass());
		if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
		ByteBuf raw = Unpooled.buffer();
		FriendlyByteBuf buf = new FriendlyByteBuf(raw);
		raw.writeByte(codec.index());
		codec.encoder().accept(message, buf);
		Codec<Object> in = (Codec<Object>) byIndex.get((int) raw.readUnsignedByte());
		Object decoded = in.decoder().apply(buf);
		NetworkEvent.Context context = new NetworkEvent.Context(direction, sender, work);
		// The handler runs at once on the calling thread with the just-decoded copy, unlike Forge,
		// which sends the bytes over the connection and handles them on the receiving side's
		// network thread.
		in.handler().accept(decoded, () -> context);
	}
}
