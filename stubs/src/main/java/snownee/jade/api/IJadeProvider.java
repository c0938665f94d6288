/** Stand-in for Jade's IJadeProvider. */
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public interface IJadeProvider {
	ResourceLocation getUid();
}
