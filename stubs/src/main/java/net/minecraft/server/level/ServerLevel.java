/** Stand-in for Minecraft's ServerLevel. */
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.*;

/** A server level: its entities live in a PersistentEntitySectionManager, ticking ones are ticked each tick. */
public class ServerLevel extends Level {
	private final MinecraftServer f_8548_;
	private final List<ServerPlayer> f_8546_ = new ArrayList<>();
	private final Set<Entity> f_143243_ = new LinkedHashSet<>();
	private final PersistentEntitySectionManager<Entity> f_143244_ = new PersistentEntitySectionManager<>(Entity.class, new EntityCallbacks());

	public ServerLevel(MinecraftServer server) {
		super(false);
		f_8548_ = server;
	}

	@Override
	public MinecraftServer m_7654_() { return f_8548_; }

	@Override
	public List<ServerPlayer> m_6907_() { return f_8546_; }

	@Override
	protected EntityLookup<Entity> entityLookup() { return f_143244_.m_157567_(); }

	/** getEntity: the accessible entity with this UUID */
	@Nullable
	public Entity m_8791_(UUID uuid) { return f_143244_.m_157567_().m_156819_(uuid); }

	/** addFreshEntity: false when the Forge join event is cancelled or the UUID is taken */
	@Override
	public boolean m_7967_(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false))) return false;
		return f_143244_.m_157533_(entity);
	}

	public void m_8834_(ServerPlayer player) { m_7967_(player); }

	/** sendParticles: "sent" to every player within 32 blocks; returns how many */
	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		int sent = 0;
		for (ServerPlayer player : f_8546_) {
			if (player.m_20182_().m_82531_(x, y, z) < 32 * 32 && player.receivedParticles.add(type)) sent++;
		}
		return sent;
	}

	/** tick: every ticking entity counts up its tick count and ticks */
	public void m_8793_(BooleanSupplier hasTimeLeft) {
		for (Entity entity : List.copyOf(f_143243_)) {
			if (entity.m_213877_()) continue;
			++entity.f_19797_;
			entity.m_8119_();
		}
	}

	private final class EntityCallbacks implements LevelCallback<Entity> {
		@Override
		public void m_141989_(Entity entity) {}

		@Override
		public void m_141986_(Entity entity) {}

		@Override
		public void m_141987_(Entity entity) { f_143243_.add(entity); }

		@Override
		public void m_141981_(Entity entity) { f_143243_.remove(entity); }

		@Override
		public void m_141985_(Entity entity) {
			if (entity instanceof ServerPlayer player) f_8546_.add(player);
		}

		@Override
		public void m_141983_(Entity entity) {
			if (entity instanceof ServerPlayer player) f_8546_.remove(player);
			MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, ServerLevel.this));
		}
	}
}
