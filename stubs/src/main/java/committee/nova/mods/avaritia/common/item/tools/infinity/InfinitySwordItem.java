/** Stand-in for Avaritia's InfinitySwordItem. */
package committee.nova.mods.avaritia.common.item.tools.infinity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class InfinitySwordItem extends Item {
	public InfinitySwordItem() { super(new Item.Properties().m_41487_(1)); }

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		target.m_21153_(0.0F);
		return true;
	}
}
