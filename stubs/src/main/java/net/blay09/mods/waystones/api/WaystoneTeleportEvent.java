/** Stand-in for Waystones' WaystoneTeleportEvent. */
package net.blay09.mods.waystones.api;

import net.minecraftforge.eventbus.api.*;

public class WaystoneTeleportEvent {
	@Cancelable
	public static class Pre extends Event {
		private final IWaystoneTeleportContext context;

		public Pre(IWaystoneTeleportContext context) { this.context = context; }

		public IWaystoneTeleportContext getContext() { return context; }
	}
}
