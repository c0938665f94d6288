/** Stand-in for Minecraft's MobEffectInstance. */
package net.minecraft.world.effect;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class MobEffectInstance {
	private final MobEffect f_19502_;
	private int f_19503_;
	private int f_19504_;
	private List<ItemStack> curativeItems;

	public MobEffectInstance(MobEffect effect) { this(effect, 0, 0); }

	public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		f_19502_ = effect;
		f_19503_ = duration;
		f_19504_ = amplifier;
	}

	public MobEffect m_19544_() { return f_19502_; }

	public int m_19557_() { return f_19503_; }

	public int m_19564_() { return f_19504_; }

	/** update: takes over a stronger amplifier or, at the same amplifier, a longer duration */
	public boolean m_19558_(MobEffectInstance other) {
		// A weaker but longer effect is dropped here, not kept hidden for later as in vanilla.
		if (other.f_19504_ > f_19504_ || other.f_19504_ == f_19504_ && other.f_19503_ > f_19503_) {
			f_19504_ = other.f_19504_;
			f_19503_ = other.f_19503_;
			return true;
		}
		return false;
	}

	/** tick: applies the effect when due and counts down; false once it has run out */
	public boolean m_19552_(LivingEntity entity, Runnable onExpire) {
		// onExpire is ignored here, and a duration of -1 ends the effect instead of lasting
		// forever as in vanilla.
		if (f_19503_ > 0) {
			if (f_19502_.m_6584_(f_19503_, f_19504_)) f_19502_.m_6742_(entity, f_19504_);
			--f_19503_;
		}
		return f_19503_ > 0;
	}

	public List<ItemStack> getCurativeItems() {
		if (curativeItems == null) curativeItems = f_19502_.getCurativeItems();
		return curativeItems;
	}

	public void setCurativeItems(List<ItemStack> items) { curativeItems = items; }

	public boolean isCurativeItem(ItemStack stack) {
		for (ItemStack item : getCurativeItems()) if (item.m_150930_(stack.m_41720_())) return true;
		return false;
	}

	@Override
	public String toString() { return "MobEffectInstance[" + f_19502_ + " x " + (f_19504_ + 1) + ", " + f_19503_ + " ticks]"; }
}
