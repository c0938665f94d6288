/** Stand-in for Minecraft's ParticleOptions (not served by any registry): only the members this mod reaches. */
package net.minecraft.core.particles;

public interface ParticleOptions {}
