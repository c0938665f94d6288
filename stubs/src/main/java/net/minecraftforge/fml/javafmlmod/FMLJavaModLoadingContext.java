/** Stand-in for FML's FMLJavaModLoadingContext (not served by any registry): what a mod constructor gets; the latest one made is current. */
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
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
