/** Stand-in for Moonstone's fermentation curio. */
package com.moonstone.moonstonemod.item.TheNecora;

import com.moonstone.moonstonemod.moonstoneitem.extend.TheNecoraIC;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class fermentation extends TheNecoraIC {
	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flags) {
		super.m_7373_(stack, level, tooltip, flags);
		tooltip.add(Component.m_237115_("item.moonstone.fermentation.tool.string"));
	}
}
