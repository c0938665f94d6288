/** Stand-in for Minecraft's Registry (not served by any registry): only the type, used to key registries. */
package net.minecraft.core;

public interface Registry<T> {
}
