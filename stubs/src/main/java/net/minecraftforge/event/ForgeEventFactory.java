/** Stand-in for Forge's ForgeEventFactory (not served by any registry): the hooks the game stand-ins call. */
package net.minecraftforge.event;

import net.minecraftforge.common.MinecraftForge;

public class ForgeEventFactory {
    public static void onPreClientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
    }
}
