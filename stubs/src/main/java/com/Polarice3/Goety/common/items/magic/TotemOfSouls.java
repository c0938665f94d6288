/** Stand-in for Goety's TotemOfSouls. */
package com.Polarice3.Goety.common.items.magic;

import com.Polarice3.Goety.api.items.magic.ITotem;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class TotemOfSouls extends Item implements ITotem {
	public TotemOfSouls() {
		super(new Item.Properties().m_41487_(1));
	}

	public static int currentSouls(ItemStack stack) {
		return stack.m_41783_() == null ? 0 : stack.m_41783_().m_128451_(SOULS_AMOUNT);
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		tooltip.add(Component.m_237113_("Soul Energy: " + currentSouls(stack) + "/" + MAX_SOULS));
	}
}
