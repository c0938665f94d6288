/** Stand-in for Minecraft's ParticleTypes (not served by any registry): only the members this mod reaches. */
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123798_ = new SimpleParticleType(); // DAMAGE_INDICATOR
}
