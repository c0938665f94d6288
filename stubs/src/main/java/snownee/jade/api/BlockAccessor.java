/** Stand-in for Jade's BlockAccessor. */
package snownee.jade.api;

import net.minecraft.world.level.block.Block;

public interface BlockAccessor {
	Block getBlock();
}
