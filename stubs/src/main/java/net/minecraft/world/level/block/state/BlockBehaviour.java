/** Stand-in for Minecraft's BlockBehaviour (not served by any registry): only the members this mod reaches. */
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {}

    public static class Properties {}
}
