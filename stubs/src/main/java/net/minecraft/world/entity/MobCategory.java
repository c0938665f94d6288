/** Stand-in for Minecraft's MobCategory (not served by any registry): only the members this mod reaches. */
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, AMBIENT, MISC }
