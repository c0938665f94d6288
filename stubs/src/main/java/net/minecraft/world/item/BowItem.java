/** Stand-in for Minecraft's BowItem. */
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
	public BowItem(Item.Properties properties) { super(properties); }

	/** The arrows to shoot: held in a hand first, then the first in the inventory; empty when there are none. */
	private static ItemStack findAmmo(Player player) {
		if (player.m_21206_().m_41720_() instanceof ArrowItem) return player.m_21206_();
		if (player.m_21205_().m_41720_() instanceof ArrowItem) return player.m_21205_();
		for (ItemStack stack : player.m_150109_().f_35974_)
			if (!stack.m_41619_() && stack.m_41720_() instanceof ArrowItem) return stack;
		return ItemStack.f_41583_;
	}

	/** getPowerForTime: 0..1 from ticks drawn, full after 20 */
	public static float m_40661_(int ticks) {
		float f = ticks / 20.0F;
		f = (f * f + f * 2.0F) / 3.0F;
		return Math.min(f, 1.0F);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack bow = player.m_21120_(hand);
		if (findAmmo(player).m_41619_()) return InteractionResultHolder.m_19100_(bow);
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(bow);
	}

	/** releaseUsing: a draw of at least 0.1 power shoots one arrow (critical at full power), wears the bow and uses the ammunition. */
	@Override
	public void m_5551_(ItemStack bow, Level level, LivingEntity entity, int timeLeft) {
		if (!(entity instanceof Player player)) return;
		ItemStack ammo = findAmmo(player);
		if (ammo.m_41619_()) return;
		float power = m_40661_(m_8105_(bow) - timeLeft);
		if (power < 0.1F) return;
		if (!level.m_5776_()) {
			AbstractArrow arrow = ((ArrowItem) ammo.m_41720_()).m_6394_(level, ammo, player);
			if (power == 1.0F) arrow.m_36762_(true);
			bow.m_41622_(1, player, p -> {});
			level.m_7967_(arrow);
		}
		ammo.m_41774_(1);
	}

	@Override public int m_8105_(ItemStack stack) { return 72000; }

	@Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }
}
