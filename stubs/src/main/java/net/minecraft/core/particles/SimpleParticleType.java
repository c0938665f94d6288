/** Stand-in for Minecraft's SimpleParticleType (not served by any registry): a particle without options. */
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {}
