/** Stand-in for Waystones' WaystoneTeleportEvent (not served by any registry): Pre is fired on the Forge bus before a teleport; cancelling it stops the teleport. */
package net.blay09.mods.waystones.api;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class WaystoneTeleportEvent {
    @Cancelable
    public static class Pre extends Event {
        private final IWaystoneTeleportContext context;

        public Pre(IWaystoneTeleportContext context) { this.context = context; }

        public IWaystoneTeleportContext getContext() { return context; }
    }
}
