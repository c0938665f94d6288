/** Stand-in for Minecraft's LivingEntity. */
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
	private static final EntityDataAccessor<Float> f_20961_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
	private final AttributeMap f_20943_;
	private final Map<MobEffect, MobEffectInstance> f_20945_ = new HashMap<>();
	private float f_20955_;
	protected boolean f_20890_;
	public int f_20919_;
	protected float f_20898_;
	protected ItemStack f_20935_ = ItemStack.f_41583_;
	protected int f_20936_;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		f_20943_ = new AttributeMap(DefaultAttributes.m_22297_(type));
		m_21153_(m_21233_());
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22268_(Attributes.f_22276_).m_22268_(Attributes.f_22284_).m_22268_(Attributes.f_22285_);
	}

	@Override
	protected void m_8097_() { f_19804_.m_135372_(f_20961_, 1.0F); }

	// ---- health ----
	public float m_21223_() { return f_19804_.m_135370_(f_20961_); }

	public void m_21153_(float health) { f_19804_.m_135381_(f_20961_, Mth.m_14036_(health, 0.0F, m_21233_())); }

	public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

	public void m_5634_(float amount) {
		// Forge's heal event is not posted here, so nothing can change or cancel the amount.
		if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount);
	}

	public boolean m_21224_() { return m_21223_() <= 0.0F; }

	@Override
	public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }

	public float m_6103_() { return f_20955_; }

	public void m_7911_(float amount) { f_20955_ = Math.max(amount, 0.0F); }

	// ---- attributes ----
	public AttributeMap m_21204_() { return f_20943_; }

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) { return f_20943_.m_22146_(attribute); }

	public double m_21133_(Attribute attribute) { return f_20943_.m_22181_(attribute); }

	// ---- effects ----
	public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); }

	public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
		// Unlike vanilla, no canBeAffected check, Forge effect events or attribute-applying hooks
		// run.
		MobEffectInstance old = f_20945_.get(effect.m_19544_());
		if (old == null) {
			f_20945_.put(effect.m_19544_(), effect);
			return true;
		}
		return old.m_19558_(effect);
	}

	public boolean m_21023_(MobEffect effect) { return f_20945_.containsKey(effect); }

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) { return f_20945_.get(effect); }

	public Collection<MobEffectInstance> m_21220_() { return f_20945_.values(); }

	public boolean m_21195_(MobEffect effect) { return f_20945_.remove(effect) != null; }

	public boolean m_21219_() {
		boolean any = !f_20945_.isEmpty();
		f_20945_.clear();
		return any;
	}

	/** Forge: drops every effect the given item cures */
	public boolean curePotionEffects(ItemStack curativeItem) {
		return f_20945_.values().removeIf(effect -> effect.isCurativeItem(curativeItem));
	}

	protected void m_21217_() {
		Iterator<MobEffectInstance> it = f_20945_.values().iterator();
		while (it.hasNext()) {
			// Unlike vanilla, ended effects are removed on the client too, with no Forge expiry
			// event that could keep them.
			if (!it.next().m_19552_(this, () -> {})) it.remove();
		}
	}

	// ---- damage ----
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Unlike vanilla, there is no invulnerability, shield, knockback or totem check.
		if (m_9236_().f_46443_ || m_213877_() || m_21224_()) return false;
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
		if (f_19802_ > 10) {
			if (amount <= f_20898_) return false;
			m_6475_(source, amount - f_20898_);
		} else {
			f_19802_ = 20;
			m_6475_(source, amount);
		}
		f_20898_ = amount;
		if (m_21224_()) m_6667_(source);
		return true;
	}

	/** actuallyHurt: Forge hurt event, absorption, Forge damage event, then health */
	protected void m_6475_(DamageSource source, float amount) {
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return;
		amount = hurt.getAmount();
		// No armor or magic reduction runs before absorption here, unlike vanilla.
		float left = Math.max(amount - m_6103_(), 0.0F);
		m_7911_(m_6103_() - (amount - left));
		LivingDamageEvent damage = new LivingDamageEvent(this, source, left);
		if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() == 0) return;
		m_21153_(m_21223_() - damage.getAmount());
	}

	public void m_6667_(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) || m_213877_() || f_20890_) return;
		// Only the dead flag is set here; vanilla also drops loot, credits the killer and
		// broadcasts the death.
		f_20890_ = true;
	}

	// ---- equipment and item use ----
	public abstract ItemStack m_6844_(EquipmentSlot slot);

	public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

	public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

	public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

	public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_() || m_6117_()) return;
		f_20935_ = stack;
		f_20936_ = stack.m_41720_().m_8105_(stack);
		usedHand = hand;
	}

	public boolean m_6117_() { return !f_20935_.m_41619_(); }

	public void m_5810_() {
		f_20935_ = ItemStack.f_41583_;
		f_20936_ = 0;
	}

	/** completeUsingItem: the used stack finishes and its result goes back into the hand */
	protected void m_8095_() {
		if (!m_9236_().f_46443_) m_21008_(usedHand, f_20935_.m_41720_().m_5922_(f_20935_, m_9236_(), this));
		m_5810_();
	}

	// ---- ticking ----
	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
		super.m_8119_();
		if (m_6117_()) {
			// Identity check here; vanilla keeps using while the hand holds the same item.
			if (m_21120_(usedHand) != f_20935_) m_5810_();
			else if (--f_20936_ <= 0) m_8095_();
		}
		if (!m_9236_().f_46443_) m_6140_();
	}

	/** serverAiStep: mobs run their goals here */
	protected void m_6140_() {}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (f_19802_ > 0) --f_19802_;
		if (m_21224_() && ++f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) m_142687_(RemovalReason.KILLED);
		m_21217_();
	}

	// ---- save / load ----
	@Override
	public void m_7380_(CompoundTag tag) {
		// Active effects are not saved here, unlike vanilla.
		tag.m_128350_("Health", m_21223_());
		tag.m_128350_("AbsorptionAmount", m_6103_());
		tag.m_128365_("Attributes", f_20943_.m_22180_());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		m_7911_(tag.m_128457_("AbsorptionAmount"));
		if (tag.m_128425_("Attributes", 9)) f_20943_.m_22168_(tag.m_128437_("Attributes", 10));
		if (tag.m_128425_("Health", 99)) m_21153_(tag.m_128457_("Health"));
	}
}
