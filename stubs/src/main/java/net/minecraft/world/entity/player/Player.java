/** Stand-in for Minecraft's Player. */
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory f_36093_ = new Inventory(this);
	private final GameProfile f_36084_;

	public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
		// yRot is ignored, unlike Minecraft.
		super(EntityType.f_20532_, level);
		m_20084_(profile.getId());
		f_36084_ = profile;
		m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
	}

	/**
	 * Minecraft also adds movement speed, attack speed and luck here.
	 */
	public static AttributeSupplier.Builder m_36340_() { return LivingEntity.m_21183_().m_22266_(Attributes.f_22281_, 1.0); }

	public Inventory m_150109_() { return f_36093_; }

	public GameProfile m_36316_() { return f_36084_; }

	@Override
	public Component m_7755_() { return Component.m_237113_(f_36084_.getName()); }

	/** attack: hurt the target with the attack damage; damage-indicator particles for big hits */
	public void m_5706_(Entity target) {
		// Minecraft also applies attack cooldown, critical hits, sweeping, knockback and
		// enchantment damage; only base damage is used here.
		float damage = (float) m_21133_(Attributes.f_22281_);
		if (damage <= 0) return;
		float before = target instanceof LivingEntity living ? living.m_21223_() : 0;
		if (!target.m_6469_(m_269291_().m_269075_(this), damage)) return;
		if (target instanceof LivingEntity living) {
			m_21205_().m_41720_().m_7579_(m_21205_(), living, this);
			float dealt = before - living.m_21223_();
			if (m_9236_() instanceof ServerLevel level && dealt > 2.0F) {
				level.m_8767_(ParticleTypes.f_123798_, target.m_20185_(), target.m_20227_(0.5), target.m_20189_(), (int) (dealt * 0.5), 0.1, 0.0, 0.1, 0.2);
			}
		}
	}

	/** drop: the stack as an item entity at the player's feet, added to a server level */
	@Nullable
	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
		if (stack.m_41619_()) return null;
		// Unlike Minecraft, includeThrowerName is ignored, and no pickup delay or throw motion is
		// set.
		ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.5, m_20189_(), stack);
		if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
		return item;
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> f_36093_.m_36056_();
			case OFFHAND -> f_36093_.f_35976_.get(0);
			default -> f_36093_.f_35975_.get(slot.m_20749_());
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> f_36093_.f_35974_.set(f_36093_.f_35977_, stack);
			case OFFHAND -> f_36093_.f_35976_.set(0, stack);
			default -> f_36093_.f_35975_.set(slot.m_20749_(), stack);
		}
	}

	@Override
	protected void m_8097_() { super.m_8097_(); } // mixin target (defineSynchedData)

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128365_("Inventory", f_36093_.m_36026_(new net.minecraft.nbt.ListTag()));
		tag.m_128405_("SelectedItemSlot", f_36093_.f_35977_);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		f_36093_.m_36035_(tag.m_128437_("Inventory", 10));
		f_36093_.f_35977_ = tag.m_128451_("SelectedItemSlot");
	}
}
