/** Stand-in for FML's FMLModContainer. */
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.ModContainer;

public class FMLModContainer extends ModContainer {
	/**
	 * This is a plain bus, whereas Forge's mod bus also accepts only mod-bus events.
	 */
	private final IEventBus eventBus = BusBuilder.builder().build();

	public FMLModContainer(String modId) { super(modId); }

	@Override
	public IEventBus getEventBus() { return eventBus; }
}
