/** Stand-in for Forge's NetworkEvent. */
package net.minecraftforge.network;

import java.util.concurrent.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
	public static class Context {
		private final NetworkDirection direction;
		private final ServerPlayer sender;
		private final Executor workQueue;
		private boolean packetHandled;

		public Context(NetworkDirection direction, ServerPlayer sender, Executor workQueue) {
			this.direction = direction;
			this.sender = sender;
			this.workQueue = workQueue;
		}

		public NetworkDirection getDirection() { return direction; }

		/** The sending player for client-to-server packets, else null. */
		public ServerPlayer getSender() { return sender; }

		/** Runs the work on the receiving side's work queue. */
		public CompletableFuture<Void> enqueueWork(Runnable runnable) { return CompletableFuture.runAsync(runnable, workQueue); }

		public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }

		public boolean getPacketHandled() { return packetHandled; }
	}
}
