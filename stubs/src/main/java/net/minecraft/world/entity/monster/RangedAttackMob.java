/** Stand-in for Minecraft's RangedAttackMob (not served by any registry): only the members this mod reaches. */
package net.minecraft.world.entity.monster;

public interface RangedAttackMob {}
