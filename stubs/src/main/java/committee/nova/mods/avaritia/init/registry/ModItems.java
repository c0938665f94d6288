/** Stand-in for Avaritia's ModItems. */
package committee.nova.mods.avaritia.init.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

public class ModItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "avaritia");
	public static final RegistryObject<Item> infinity_totem = ITEMS.register("infinity_totem", () -> new Item(new Item.Properties().m_41487_(1)));
}
