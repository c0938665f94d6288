/** Stand-in for Minecraft's Equipable. */
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface Equipable {
	/** getEquipmentSlot */
	EquipmentSlot m_40402_();

	/**
	 * swapWithEquipmentSlot: the held stack goes into its slot and whatever was worn comes back to the hand;
	 * an identical worn stack fails.
	 */
	default InteractionResultHolder<ItemStack> m_269277_(Item item, Level level, Player player, InteractionHand hand) {
		ItemStack held = player.m_21120_(hand);
		EquipmentSlot slot = m_40402_();
		ItemStack worn = player.m_6844_(slot);
		if (ItemStack.m_41728_(held, worn)) return InteractionResultHolder.m_19100_(held);
		ItemStack back = worn.m_41619_() ? held : worn.m_278832_();
		player.m_8061_(slot, held.m_278832_());
		return InteractionResultHolder.m_19092_(back, level.m_5776_());
	}
}
