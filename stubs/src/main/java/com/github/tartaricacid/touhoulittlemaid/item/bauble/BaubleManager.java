/** Stand-in for Touhou Little Maid's BaubleManager. */
package com.github.tartaricacid.touhoulittlemaid.item.bauble;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.RegistryObject;

public final class BaubleManager {
	private static final Map<Item, IMaidBauble> BAUBLES = new ConcurrentHashMap<>();

	public void bind(Item item, IMaidBauble bauble) {
		BAUBLES.put(item, bauble);
	}

	public void bind(RegistryObject<Item> item, IMaidBauble bauble) {
		bind(item.get(), bauble);
	}

	@Nullable
	public static IMaidBauble getBauble(ItemStack stack) {
		return stack.m_41619_() ? null : BAUBLES.get(stack.m_41720_());
	}
}
