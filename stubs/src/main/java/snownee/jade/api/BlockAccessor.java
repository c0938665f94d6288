/** Stand-in for Jade's BlockAccessor (not served by any registry): what the player is looking at, for a block. */
package snownee.jade.api;

import net.minecraft.world.level.block.Block;

public interface BlockAccessor {
    Block getBlock();
}
