/*
 * Checks EventHandler by hurting entities in a fresh Host or posting Forge events on
 * MinecraftForge.EVENT_BUS, then reading health, event amounts, death counts, curio records and
 * mob targets. The static helpers spawn entities along the x axis, measure damage taken and build
 * arrow sources; JadeWaystonesTest and MaidBaublesTest import them too. The test that changes
 * TrueInvisibility's static config restores it in finally.
 */
package org.calnono.chapterofyuusha3.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mojang.authlib.GameProfile;
import com.xiaoyue.celestial_artifacts.content.curios.charm.SacrificialObject;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;
import java.nio.file.*;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.fml.host.Host;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemManager;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.config.ironsspellbooks.MobEffectsConfig.TrueInvisibility;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

/** EventHandler: spell bow arrows, logout, sacrificial object, servant arrows, true invisibility. */
class EventHandlerTest {
	static final EntityType<Monster> ZOMBIE = EntityType.Builder.<Monster>m_20704_(Monster::new, MobCategory.MONSTER).m_20712_("zombie");
	static final EntityType<Summoned> SERVANT = EntityType.Builder.<Summoned>m_20704_(Summoned::new, MobCategory.MONSTER).m_20712_("servant");
	/**
	 * The empty set is the tag set, so T carries no damage-type tags.
	 */
	static final DamageType T = new DamageType("test", 0.1F, Set.of());

	static Host start() throws Exception { return Host.start(Files.createTempDirectory(Path.of(""), "game")); }

	static <E extends Entity> E at(EntityType<E> type, Level level, double x) {
		E e = type.m_20615_(level);
		e.m_6034_(x, 0, 0);
		return e;
	}

	/**
	 * Zeroes f_19802_ first so back-to-back hits on one entity are treated alike, then returns the
	 * drop in m_21223_(); a fully blocked hit gives 0.
	 */
	static float hit(LivingEntity e, DamageSource s, float amount) {
		e.f_19802_ = 0;
		float before = e.m_21223_();
		e.m_6469_(s, amount);
		return before - e.m_21223_();
	}

	/**
	 * The arrow is owned by the shooter, who is also the causing entity.
	 */
	static DamageSource arrow(LivingEntity shooter) { return new DamageSource(T, new Arrow(shooter.m_9236_(), shooter), shooter); }

	@Test
	void spellBowScalesArrowsOnServerOnly() throws Exception {
		Host h = start();
		EntityMaid shooter = new EntityMaid(EntityMaid.TYPE, h.level);
		shooter.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SPELL_BOW.get()));
		shooter.m_21051_(AttributeRegistry.SPELL_POWER.get()).m_22100_(2);
		// A maid holding the spell bow with 2 set on SPELL_POWER doubles a 4-point arrow to 8 on
		// the server; on a client Level the same event keeps 4.
		assertEquals(8, hit(at(ZOMBIE, h.level, 0), arrow(shooter), 4));
		LivingHurtEvent client = new LivingHurtEvent(at(ZOMBIE, new Level(true), 0), arrow(shooter), 4);
		MinecraftForge.EVENT_BUS.post(client);
		assertEquals(4, client.getAmount());
	}

	@Test
	void sacrificialObjectAndLogout() throws Exception {
		Host h = start();
		ServerPlayer guest = new ServerPlayer(h.server, h.level, new GameProfile(UUID.randomUUID(), "Guest"));
		h.server.m_6846_().placeNewPlayer(guest);
		try {
			var curios = CuriosApi.getCuriosInventory(guest).resolve().get();
			curios.setEquippedCurio("charm", 0, new ItemStack(com.xiaoyue.celestial_artifacts.register.CAItems.SACRIFICIAL_OBJECT));
			curios.setEquippedCurio("ring", 0, new ItemStack(ModItems.LIFE_LIMITER.get()));
			// A cancelled death event still counts one death for the sacrificial object, and the
			// guest has one CuriosItemManager record; after logout the list is empty.
			int deaths = SacrificialObject.getDeaths(guest);
			LivingDeathEvent cancelled = new LivingDeathEvent(guest, new DamageSource(T));
			cancelled.setCanceled(true);
			MinecraftForge.EVENT_BUS.post(cancelled);
			assertEquals(List.of(deaths + 1, 1), List.of(SacrificialObject.getDeaths(guest), CuriosItemManager.getCuriosItems(guest).size()));
		} finally {
			h.server.m_6846_().m_11286_(guest);
		}
		assertEquals(List.of(), CuriosItemManager.getCuriosItems(guest));
	}

	@Test
	void servantArrowsSpareFellowServants() throws Exception {
		Host h = start();
		Summoned shooter = at(SERVANT, h.level, 0), hostile = at(SERVANT, h.level, 0), victim = at(SERVANT, h.level, 0);
		for (Summoned s : List.of(shooter, hostile, victim)) s.setTrueOwner(h.player);
		hostile.setHostile(true);
		// All three share one owner: the shooter's arrow deals 0 to its fellow, while the hostile
		// servant's arrow deals the full 4.
		assertEquals(List.of(0F, 4F), List.of(hit(victim, arrow(shooter), 4), hit(victim, arrow(hostile), 4)));
	}

	@Test
	void trueInvisibilityDetectionRadius() throws Exception {
		Host h = start();
		boolean enabled = TrueInvisibility.enhancedInvisibilityEnabled;
		float radius = TrueInvisibility.detectionRangeRadius;
		try {
			TrueInvisibility.enhancedInvisibilityEnabled = true;
			TrueInvisibility.detectionRangeRadius = 4;
			// Radius 4: near at x=3 under true invisibility can be targeted, far at x=5 cannot and
			// the mob keeps near, and seen at x=5 without the effect is taken, giving near, near,
			// seen.
			Monster mob = at(ZOMBIE, h.level, 0), near = at(ZOMBIE, h.level, 3), far = at(ZOMBIE, h.level, 5), seen = at(ZOMBIE, h.level, 5);
			List<LivingEntity> got = new ArrayList<>();
			for (Monster m : List.of(near, far, seen)) {
				if (m != seen) m.m_7292_(new MobEffectInstance(MobEffectRegistry.TRUE_INVISIBILITY.get(), 9));
				mob.m_6710_(m);
				got.add(mob.m_5448_());
			}
			assertEquals(List.of(near, near, seen), got);
			// A negative radius refuses even a target 0.5 away, so the mob stays on seen.
			TrueInvisibility.detectionRangeRadius = -1;
			near = at(ZOMBIE, h.level, 0.5);
			near.m_7292_(new MobEffectInstance(MobEffectRegistry.TRUE_INVISIBILITY.get(), 9));
			mob.m_6710_(near);
			assertSame(seen, mob.m_5448_());
		} finally {
			TrueInvisibility.enhancedInvisibilityEnabled = enabled;
			TrueInvisibility.detectionRangeRadius = radius;
		}
	}
}
