/** Stand-in for Minecraft's MobEffect. */
package net.minecraft.world.effect;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class MobEffect {
	private final MobEffectCategory f_19446_;
	private final int f_19447_;

	protected MobEffect(MobEffectCategory category, int color) {
		f_19446_ = category;
		f_19447_ = color;
	}

	public int m_19484_() { return f_19447_; }

	public boolean m_19486_() { return f_19446_ == MobEffectCategory.BENEFICIAL; }

	/** applyEffectTick: regeneration heals one point */
	public void m_6742_(LivingEntity entity, int amplifier) {
		if (this == MobEffects.f_19605_ && entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
	}

	/** isDurationEffectTick: whether m_6742_ runs this tick (regeneration every 50 >> amplifier ticks) */
	public boolean m_6584_(int duration, int amplifier) {
		if (this != MobEffects.f_19605_) return false;
		int interval = 50 >> amplifier;
		return interval <= 0 || duration % interval == 0;
	}

	/** Forge: the items that cure this effect (milk by default) */
	public List<ItemStack> getCurativeItems() {
		List<ItemStack> items = new ArrayList<>();
		items.add(new ItemStack(Items.f_42455_));
		return items;
	}
}
