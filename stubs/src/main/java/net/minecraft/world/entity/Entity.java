/** Stand-in for Minecraft's Entity. */
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.*;
import net.minecraft.world.phys.*;

public abstract class Entity implements EntityAccess {
	private static final AtomicInteger f_19843_ = new AtomicInteger();
	private final EntityType<?> f_19847_;
	private final Level f_19853_;
	private final int f_19848_ = f_19843_.incrementAndGet();
	protected UUID f_19820_ = UUID.randomUUID();
	public int f_19797_;
	public int f_19802_;
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	protected final SynchedEntityData f_19804_;
	private Vec3 f_19825_ = Vec3.f_82478_;
	private BlockPos f_19826_ = new BlockPos(0, 0, 0);
	private AABB f_19828_;
	private RemovalReason f_146795_;
	private EntityInLevelCallback f_146801_ = EntityInLevelCallback.f_156799_;
	private final List<Entity> f_19823_ = new ArrayList<>();
	private Entity f_19824_;
	private boolean shiftKeyDown;

	public Entity(EntityType<?> type, Level level) {
		f_19847_ = type;
		f_19853_ = level;
		f_19804_ = new SynchedEntityData(this);
		m_8097_();
		m_6034_(0, 0, 0);
	}

	protected abstract void m_8097_();

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);

	public Level m_9236_() { return f_19853_; }

	public EntityType<?> m_6095_() { return f_19847_; }

	@Override
	public int m_19879_() { return f_19848_; }

	@Override
	public UUID m_20148_() { return f_19820_; }

	public void m_20084_(UUID uuid) { f_19820_ = uuid; }

	public RandomSource m_217043_() { return f_19796_; }

	public DamageSources m_269291_() { return f_19853_.m_269111_(); }

	@Nullable
	public MinecraftServer m_20194_() { return f_19853_.m_7654_(); }

	// ---- position ----
	public double m_20185_() { return f_19825_.f_82479_; }

	public double m_20186_() { return f_19825_.f_82480_; }

	public double m_20189_() { return f_19825_.f_82481_; }

	/** getY(scale): a height inside the box, 0 = feet, 1 = top */
	public double m_20227_(double scale) { return m_20186_() + f_19847_.m_20679_() * scale; }

	public Vec3 m_20182_() { return f_19825_; }

	@Override
	public BlockPos m_20183_() { return f_19826_; }

	public AABB m_20191_() { return f_19828_; }

	public void m_6034_(double x, double y, double z) {
		f_19825_ = new Vec3(x, y, z);
		f_19826_ = BlockPos.m_274561_(x, y, z);
		float w = f_19847_.m_20678_() / 2.0F;
		f_19828_ = new AABB(x - w, y, z - w, x + w, y + f_19847_.m_20679_(), z + w);
		f_146801_.m_142044_();
	}

	public double m_20280_(Entity other) { return f_19825_.m_82531_(other.m_20185_(), other.m_20186_(), other.m_20189_()); }

	// ---- removal ----
	@Override
	public void m_141960_(EntityInLevelCallback callback) { f_146801_ = callback; }

	public boolean m_213877_() { return f_146795_ != null; }

	public boolean m_6084_() { return !m_213877_(); }

	public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

	public void m_142687_(RemovalReason reason) {
		if (f_146795_ == null) f_146795_ = reason;
		if (reason.m_146965_()) m_8127_();
		new ArrayList<>(f_19823_).forEach(Entity::m_8127_);
		f_146801_.m_142472_(reason);
	}

	// ---- riding ----
	public boolean m_20329_(Entity vehicle) {
		// Already riding gives false here; vanilla dismounts first and rides the new vehicle,
		// after its own checks and Forge's mount event.
		if (vehicle == this || f_19824_ != null) return false;
		f_19824_ = vehicle;
		vehicle.f_19823_.add(this);
		return true;
	}

	public void m_8127_() {
		if (f_19824_ != null) {
			f_19824_.f_19823_.remove(this);
			f_19824_ = null;
		}
	}

	public void m_20153_() { new ArrayList<>(f_19823_).forEach(Entity::m_8127_); }

	@Nullable
	public Entity m_20202_() { return f_19824_; }

	// ---- misc ----
	/** spawnAtLocation: drops the stack as an item entity here (server side only) */
	@Nullable
	public ItemEntity m_19983_(ItemStack stack) {
		if (stack.m_41619_() || f_19853_.f_46443_) return null;
		// Unlike vanilla, the item gets no default pick-up delay and Forge's drop capture is
		// skipped.
		ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), stack);
		f_19853_.m_7967_(item);
		return item;
	}

	public boolean m_6144_() { return shiftKeyDown; }

	public void m_20260_(boolean down) { shiftKeyDown = down; }

	/** hurt: a plain entity takes no damage */
	public boolean m_6469_(DamageSource source, float amount) { return false; }

	/** sendSystemMessage: a plain entity has nobody to tell */
	public void m_213846_(Component message) {}

	public Component m_7755_() { return Component.m_237115_(f_19847_.m_20675_()); }

	/**
	 * No custom name is kept here, so this is always the type name; vanilla returns a custom name
	 * when one is set.
	 */
	public Component m_5446_() { return m_7755_(); }

	public void m_8119_() { m_6075_(); }

	/**
	 * Empty here; vanilla's base tick also handles fire, water, portals and falling out of the
	 * world.
	 */
	public void m_6075_() {}

	// ---- save / load ----
	@Nullable
	protected final String m_20078_() {
		ResourceLocation key = EntityType.m_20613_(f_19847_);
		return f_19847_.m_20584_() && key != null ? key.toString() : null;
	}

	/** save: the id and all data; false for entities that are not saved */
	public boolean m_20223_(CompoundTag tag) {
		if (f_19824_ != null || f_146795_ != null && !f_146795_.m_146966_()) return false;
		String id = m_20078_();
		if (id == null) return false;
		tag.m_128359_("id", id);
		m_20240_(tag);
		return true;
	}

	public CompoundTag m_20240_(CompoundTag tag) {
		// Only Pos, UUID and subclass data are written here; vanilla also writes motion, rotation,
		// passengers and more.
		ListTag pos = new ListTag();
		pos.add(DoubleTag.m_128500_(m_20185_()));
		pos.add(DoubleTag.m_128500_(m_20186_()));
		pos.add(DoubleTag.m_128500_(m_20189_()));
		tag.m_128365_("Pos", pos);
		tag.m_128362_("UUID", f_19820_);
		m_7380_(tag);
		return tag;
	}

	public void m_20258_(CompoundTag tag) {
		ListTag pos = tag.m_128437_("Pos", 6);
		if (pos.size() == 3) m_6034_(((NumericTag) pos.get(0)).m_7061_(), ((NumericTag) pos.get(1)).m_7061_(), ((NumericTag) pos.get(2)).m_7061_());
		if (tag.m_128403_("UUID")) f_19820_ = tag.m_128342_("UUID");
		m_7378_(tag);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + f_19820_ + " at " + f_19825_ + "]";
	}

	public enum RemovalReason {
		KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true),
		UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);

		private final boolean destroy, save;

		RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }

		public boolean m_146965_() { return destroy; }

		public boolean m_146966_() { return save; }
	}
}
