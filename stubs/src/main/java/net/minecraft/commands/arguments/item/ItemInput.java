/** Stand-in for Minecraft's ItemInput. */
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemInput {
	private final Item item;

	public ItemInput(Item item) { this.item = item; }

	public Item m_120979_() { return item; } // getItem

	/** createItemStack: a stack of count; more than the item's stack size fails unless allowed. */
	public ItemStack m_120980_(int count, boolean allowOversizedStacks) throws CommandSyntaxException {
		ItemStack stack = new ItemStack(item, count);
		if (!allowOversizedStacks && count > stack.m_41741_())
			throw ItemArgument.ERROR_STACK_TOO_BIG.create(stack.m_41741_() + " of " + ForgeRegistries.ITEMS.getKey(item));
		return stack;
	}
}
