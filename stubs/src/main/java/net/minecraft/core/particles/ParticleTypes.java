/** Stand-in for Minecraft's ParticleTypes. */
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123798_ = new SimpleParticleType(); // DAMAGE_INDICATOR
}
