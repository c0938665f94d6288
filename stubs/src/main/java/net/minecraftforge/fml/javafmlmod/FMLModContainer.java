/** Stand-in for FML's FMLModContainer (not served by any registry): a Java mod with its own mod event bus. */
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;

public class FMLModContainer extends ModContainer {
    private final IEventBus eventBus = BusBuilder.builder().build();

    public FMLModContainer(String modId) { super(modId); }

    @Override
    public IEventBus getEventBus() { return eventBus; }
}
