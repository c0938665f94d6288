/** Stand-in for Minecraft's BlockState (not served by any registry): only the members this mod reaches. */
package net.minecraft.world.level.block.state;

public class BlockState {}
