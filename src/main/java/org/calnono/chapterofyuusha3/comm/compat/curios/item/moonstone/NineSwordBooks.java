package org.calnono.chapterofyuusha3.comm.compat.curios.item.moonstone;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemBase;
import org.calnono.chapterofyuusha3.utils.TextBuilder;

/**
 * 九剑书
 */
public class NineSwordBooks extends CuriosItemBase {
	public NineSwordBooks(String name) {
		super(name);
	}

	/**
	 * One line with the state of the boolean tag key; a stack without a tag counts as off.
	 */
	public static void addEnabledTooltip(ItemStack stack, List<Component> tooltip, String key) {
		boolean enabled = stack.m_41783_() != null && stack.m_41783_().m_128471_(key);
		tooltip.add(enabled
				? TextBuilder.of("状态：已开启（空手右键切换）").green().build()
				: TextBuilder.of("状态：已关闭（空手右键切换）").red().build());
	}
}
