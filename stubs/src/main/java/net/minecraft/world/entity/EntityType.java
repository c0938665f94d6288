/** Stand-in for Minecraft's EntityType. */
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
	public static final EntityType<net.minecraft.world.entity.projectile.Arrow> f_20548_ = Builder.<net.minecraft.world.entity.projectile.Arrow>m_20704_(net.minecraft.world.entity.projectile.Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("arrow");
	/**
	 * Vanilla files players under their own PLAYER category, which this stub's MobCategory lacks.
	 */
	public static final EntityType<Player> f_20532_ = Builder.<Player>m_20710_(MobCategory.MISC).m_20698_().m_20699_(0.6F, 1.8F).m_20712_("player");

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final boolean serialize;
	private final float width, height;

	public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, float width, float height) {
		this.factory = factory;
		this.category = category;
		this.serialize = serialize;
		this.width = width;
		this.height = height;
	}

	/** getKey: the id this type is registered under */
	@Nullable
	public static ResourceLocation m_20613_(EntityType<?> type) { return ForgeRegistries.ENTITY_TYPES.getKey(type); }

	/** create: a fresh entity of this type, or null for types that cannot be created */
	@Nullable
	public T m_20615_(Level level) { return factory.m_20721_(this, level); }

	public boolean m_20584_() { return serialize; }

	public float m_20678_() { return width; }

	public float m_20679_() { return height; }

	public String m_20675_() {
		ResourceLocation key = m_20613_(this);
		return key == null ? "entity.unregistered_sadface" : "entity." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
	}

	public interface EntityFactory<T extends Entity> {
		@Nullable
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private boolean serialize = true;
		private float width = 0.6F, height = 1.8F;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

		public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { return new Builder<>((type, level) -> null, category); }

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> m_20698_() {
			serialize = false;
			return this;
		}

		public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, serialize, width, height); }
	}
}
