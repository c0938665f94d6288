/** Stand-in for Minecraft's Level. */
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.entity.*;
import net.minecraft.world.phys.AABB;

/** A level holding its entities; this base form (a client level) keeps them in a plain lookup. */
public class Level {
	public final boolean f_46443_;
	private final DamageSources f_268497_ = new DamageSources();
	private final EntityLookup<Entity> entities = new EntityLookup<>();

	public Level(boolean isClientSide) { f_46443_ = isClientSide; }

	public boolean m_5776_() { return f_46443_; }

	@Nullable
	public MinecraftServer m_7654_() { return null; }

	public DamageSources m_269111_() { return f_268497_; }

	/** The accessible entities; a server level answers from its entity manager. */
	protected EntityLookup<Entity> entityLookup() { return entities; }

	/** addFreshEntity: false when an entity with that UUID is already here */
	public boolean m_7967_(Entity entity) {
		if (entities.m_156819_(entity.m_20148_()) != null) return false;
		entities.m_156814_(entity);
		entity.m_141960_(new EntityInLevelCallback() {
			@Override
			public void m_142044_() {}

			@Override
			public void m_142472_(Entity.RemovalReason reason) {
				entities.m_156822_(entity);
				entity.m_141960_(EntityInLevelCallback.f_156799_);
			}
		});
		return true;
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entityLookup().m_156811_()) {
			if (type.isInstance(entity) && entity.m_20191_().m_82381_(area) && filter.test(type.cast(entity))) found.add(type.cast(entity));
		}
		return found;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) { return m_6443_(type, area, e -> true); }

	public List<? extends Player> m_6907_() {
		List<Player> players = new ArrayList<>();
		for (Entity entity : entityLookup().m_156811_()) if (entity instanceof Player player) players.add(player);
		return players;
	}

	@Nullable
	public Player m_46003_(UUID uuid) {
		for (Player player : m_6907_()) if (player.m_20148_().equals(uuid)) return player;
		return null;
	}

	/** levelEvent: sounds and particles on the client; nothing to show here */
	public void m_46796_(int type, BlockPos pos, int data) {}
}
