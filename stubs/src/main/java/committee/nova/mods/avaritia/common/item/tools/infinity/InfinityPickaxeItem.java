/** Stand-in for Avaritia's InfinityPickaxeItem. */
package committee.nova.mods.avaritia.common.item.tools.infinity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class InfinityPickaxeItem extends Item {
	public InfinityPickaxeItem() { super(new Item.Properties().m_41487_(1)); }

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!player.m_6144_()) return InteractionResultHolder.m_19098_(stack);
		CompoundTag tag = stack.m_41784_();
		tag.m_128379_("hammer", !tag.m_128471_("hammer"));
		return InteractionResultHolder.m_19090_(stack);
	}
}
