/** Stand-in for Jade's IJadeProvider (not served by any registry): a provider with its unique id. */
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public interface IJadeProvider {
    ResourceLocation getUid();
}
