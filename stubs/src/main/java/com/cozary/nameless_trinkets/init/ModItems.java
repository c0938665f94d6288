/** Stand-in for Nameless Trinkets' ModItems. */
package com.cozary.nameless_trinkets.init;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class ModItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nameless_trinkets");
	public static final RegistryObject<Item> BROKEN_MAGNET = magnet("broken_magnet", ItemEntity.class);
	public static final RegistryObject<Item> EXPERIENCE_MAGNET = magnet("experience_magnet", ExperienceOrb.class);
	public static final RegistryObject<Item> SUPER_MAGNET = magnet("super_magnet", ItemEntity.class);
	public static final RegistryObject<Item> WHAT_MAGNET = magnet("what_magnet", ItemEntity.class);

	/** The magnets are curios (any slot, by the curios:curio tag); worn, each pulls its entities near the wearer to it on the server. */
	public static class Magnet extends Item implements ICurioItem {
		private final Class<? extends Entity> pulled;

		Magnet(Class<? extends Entity> pulled) {
			super(new Item.Properties().m_41487_(1));
			this.pulled = pulled;
		}

		@Override
		public void curioTick(SlotContext slotContext, ItemStack stack) {
			LivingEntity wearer = slotContext.entity();
			if (wearer.m_9236_().m_5776_()) return;
			for (Entity entity : wearer.m_9236_().m_45976_(pulled, wearer.m_20191_().m_82400_(8)))
				entity.m_6034_(wearer.m_20185_(), wearer.m_20186_(), wearer.m_20189_());
		}
	}

	private static RegistryObject<Item> magnet(String name, Class<? extends Entity> pulled) {
		return ITEMS.register(name, () -> new Magnet(pulled));
	}
}
