/** Stand-in for Forge's ForgeEventFactory. */
package net.minecraftforge.event;

import net.minecraftforge.common.MinecraftForge;

public class ForgeEventFactory {
	public static void onPreClientTick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
	}
}
