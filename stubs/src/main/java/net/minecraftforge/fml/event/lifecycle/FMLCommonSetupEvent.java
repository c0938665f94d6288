/** Stand-in for FML's FMLCommonSetupEvent (not served by any registry): posted on each mod bus during common setup. */
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
