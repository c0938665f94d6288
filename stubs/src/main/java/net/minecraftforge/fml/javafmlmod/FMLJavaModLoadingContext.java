/** Stand-in for FML's FMLJavaModLoadingContext. */
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	/**
	 * This holds the last context constructed, shared by every thread and kept after loading ends,
	 * whereas Forge keeps the loading mod's context per thread.
	 */
	private static volatile FMLJavaModLoadingContext current;
	private final FMLModContainer container;

	public FMLJavaModLoadingContext(FMLModContainer container) {
		this.container = container;
		current = this;
	}

	public static FMLJavaModLoadingContext get() {
		if (current == null) throw new IllegalStateException("No mod is being loaded");
		return current;
	}

	public IEventBus getModEventBus() { return container.getEventBus(); }

	public FMLModContainer getContainer() { return container; }
}
