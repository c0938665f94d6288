/** Stand-in for Moonstone's Items. */
package com.moonstone.moonstonemod.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

public class Items {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "moonstone");
	public static final RegistryObject<Item> fermentation = REGISTRY.register("fermentation", com.moonstone.moonstonemod.item.TheNecora.fermentation::new);
}
