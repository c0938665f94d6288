/** Stand-in for Grim and Gaia's TaprootItem. */
package gaia.item.edible;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class TaprootItem extends Item {
	public TaprootItem(Item.Properties properties) { super(properties); }

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		if (!level.f_46443_) entity.curePotionEffects(stack);
		return super.m_5922_(stack, level, entity);
	}
}
