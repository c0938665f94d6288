/** Stand-in for FML's FMLClientSetupEvent (not served by any registry): posted on each mod bus during client setup. */
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
