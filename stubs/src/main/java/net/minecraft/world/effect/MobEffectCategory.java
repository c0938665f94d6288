/** Stand-in for Minecraft's MobEffectCategory (not served by any registry): only the members this mod reaches. */
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
