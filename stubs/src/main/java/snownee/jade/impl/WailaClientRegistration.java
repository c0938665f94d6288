/** Stand-in for Jade's WailaClientRegistration. */
package snownee.jade.impl;

import java.util.*;
import com.google.common.collect.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import snownee.jade.api.*;

public class WailaClientRegistration implements IWailaClientRegistration {
	public static final WailaClientRegistration INSTANCE = new WailaClientRegistration();
	private final ListMultimap<Class<?>, IEntityComponentProvider> entityProviders = ArrayListMultimap.create();
	private final ListMultimap<Class<?>, IBlockComponentProvider> blockProviders = ArrayListMultimap.create();

	@Override
	public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entityClass) {
		entityProviders.put(entityClass, provider);
	}

	@Override
	public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
		blockProviders.put(blockClass, provider);
	}

	public List<IEntityComponentProvider> getEntityProviders(Entity entity) {
		return matching(entityProviders, entity);
	}

	public List<IBlockComponentProvider> getBlockProviders(Block block) {
		return matching(blockProviders, block);
	}

	private static <P> List<P> matching(ListMultimap<Class<?>, P> providers, Object target) {
		List<P> result = new ArrayList<>();
		// Providers come back in registration order for any registered superclass match; Jade
		// instead orders them by provider priority.
		for (Map.Entry<Class<?>, P> e : providers.entries()) if (e.getKey().isInstance(target)) result.add(e.getValue());
		return result;
	}
}
