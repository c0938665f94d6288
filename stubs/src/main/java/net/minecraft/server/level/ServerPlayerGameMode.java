/** Stand-in for Minecraft's ServerPlayerGameMode. */
package net.minecraft.server.level;

import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ServerPlayerGameMode {
	protected final ServerPlayer f_9245_;

	public ServerPlayerGameMode(ServerPlayer player) { f_9245_ = player; }

	/** useItem: the stack's use; a changed stack goes back into the hand */
	public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		InteractionResultHolder<ItemStack> holder = stack.m_41720_().m_7203_(level, player, hand);
		ItemStack result = holder.m_19095_();
		if (result != stack) player.m_21008_(hand, result);
		if (result.m_41619_()) player.m_21008_(hand, ItemStack.f_41583_);
		return holder.m_19089_();
	}
}
