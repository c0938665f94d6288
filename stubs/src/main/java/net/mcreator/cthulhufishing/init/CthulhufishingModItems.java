/** Stand-in for Cthulhu Fishing's CthulhufishingModItems. */
package net.mcreator.cthulhufishing.init;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.*;

public class CthulhufishingModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "cthulhufishing");
	public static final RegistryObject<Item> DEEP_STONE = block(CthulhufishingModBlocks.DEEP_STONE);

	public static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
