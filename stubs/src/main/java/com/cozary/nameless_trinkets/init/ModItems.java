/** Stand-in for Nameless Trinkets' ModItems. */
package com.cozary.nameless_trinkets.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class ModItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nameless_trinkets");
	public static final RegistryObject<Item> BROKEN_MAGNET = magnet("broken_magnet");
	public static final RegistryObject<Item> EXPERIENCE_MAGNET = magnet("experience_magnet");
	public static final RegistryObject<Item> SUPER_MAGNET = magnet("super_magnet");
	public static final RegistryObject<Item> WHAT_MAGNET = magnet("what_magnet");

	/** The magnets are curios (any slot, by the curios:curio tag). */
	private static class Magnet extends Item implements ICurioItem {
		Magnet() { super(new Item.Properties().m_41487_(1)); }
	}

	private static RegistryObject<Item> magnet(String name) {
		return ITEMS.register(name, Magnet::new);
	}
}
