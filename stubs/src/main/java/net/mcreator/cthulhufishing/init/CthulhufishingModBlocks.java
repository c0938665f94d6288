/** Stand-in for Cthulhu Fishing's CthulhufishingModBlocks: one block, so that CthulhufishingModItems makes a block item as the mod does. */
package net.mcreator.cthulhufishing.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.*;

public class CthulhufishingModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "cthulhufishing");
	public static final RegistryObject<Block> DEEP_STONE = REGISTRY.register("deep_stone", () -> new Block(new Block.Properties()));
}
