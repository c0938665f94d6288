/** Stand-in for Minecraft's BlockBehaviour. */
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	/**
	 * The properties are ignored; Minecraft's BlockBehaviour keeps them and reads settings such as
	 * collision and sound from them.
	 */
	protected BlockBehaviour(Properties properties) {}

	public static class Properties {}
}
