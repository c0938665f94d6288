/** Stand-in for Jade's IWailaClientRegistration. */
package snownee.jade.api;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;

public interface IWailaClientRegistration {
	void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entityClass);

	void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass);
}
