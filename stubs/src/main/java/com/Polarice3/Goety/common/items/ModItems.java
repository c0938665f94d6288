/** Stand-in for Goety's ModItems. */
package com.Polarice3.Goety.common.items;

import com.Polarice3.Goety.common.items.magic.TotemOfSouls;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

public class ModItems {
	private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "goety");

	public static final RegistryObject<Item> TOTEM_OF_SOULS = ITEMS.register("totem_of_souls", TotemOfSouls::new);

	public static void init(IEventBus modBus) {
		ITEMS.register(modBus);
	}
}
