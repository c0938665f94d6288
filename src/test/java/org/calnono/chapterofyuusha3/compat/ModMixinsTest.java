/*
 * Checks that this mod's mixins change other mods' behaviour: damage and death events, quest item
 * matching, tool checks, effects, tooltips, click actions, curio slots and mob targets. A fresh
 * Host starts before each test; helpers build tagged stacks, read tooltips, equip charms and post
 * a 10-point LivingDamageEvent. Mob hands out scripted random rolls so chance rules can be forced
 * either way. Tests that change static config restore it in finally.
 */
package org.calnono.chapterofyuusha3.compat;

import static net.minecraft.world.inventory.ClickAction.*;
import static org.junit.jupiter.api.Assertions.*;

import auviotre.enigmatic.addon.registries.*;
import com.Polarice3.Goety.common.blocks.ArcaBlock;
import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.Polarice3.Goety.common.items.ModItems;
import com.mega.revelationfix.common.entity.boss.ApostleServant;
import com.mojang.blaze3d.platform.InputConstants;
import com.moonstone.moonstonemod.init.Items;
import com.moonstone.moonstonemod.item.BloodVirus.botton;
import com.moonstone.moonstonemod.item.maxitem.book.nine_sword_books;
import com.sammy.malum.common.item.curiosities.weapons.scythe.MalumScytheItem;
import com.xiaoyue.celestial_artifacts.content.curios.charm.SacrificialObject;
import com.xiaoyue.celestial_artifacts.register.CAItems;
import committee.nova.mods.avaritia.common.item.tools.infinity.InfinityPickaxeItem;
import dev.ftb.mods.ftbquests.integration.item_filtering.ItemMatchingSystem;
import dev.ftb.mods.ftbultimine.FTBUltimine;
import gaia.item.edible.TaprootItem;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;
import io.redspace.ironsspellbooks.spells.evocation.SpectralHammerSpell;
import java.nio.file.*;
import java.util.*;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import net.mcreator.cthulhufishing.init.CthulhufishingModItems;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.fml.host.Host;
import org.calnono.chapterofyuusha3.config.ftbquests.FtbQuestsConfig;
import org.calnono.chapterofyuusha3.config.ironsspellbooks.MobEffectsConfig.TrueInvisibility;
import org.calnono.chapterofyuusha3.config.malum.ItemsConfig;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.capability.*;

/** Mixins on other mods change their targets as their comments say. */
class ModMixinsTest {
	/**
	 * BAD is a bare harmful effect; PLAIN's damage type has no tags.
	 */
	static final MobEffect BAD = new MobEffect(MobEffectCategory.HARMFUL, 0) {};
	static final DamageSource PLAIN = new DamageSource(new DamageType("g", 0, Set.of()));
	static final Item.Properties PR = new Item.Properties();
	static final ItemStack E = ItemStack.f_41583_;
	static final Slot SLOT = new Slot(new SimpleContainer(1), 0, 0, 0);
	Host host;
	ServerPlayer p;

	/**
	 * A mob whose random source cycles through f for float rolls and returns i for every int roll
	 * whatever the bound, so tests can force outcomes.
	 */
	static class Mob extends PathfinderMob {
		static final EntityType<Mob> TYPE = new EntityType<>((t, l) -> new Mob(l), MobCategory.MONSTER, false, 1, 2);
		float[] f = {.5f};
		int n, i;

		Mob(Level l) { super(TYPE, l); }

		/**
		 * A new RandomSource is made per call, but n lives on the Mob and keeps counting even when
		 * f is replaced, so a new cycle starts at index n % f.length.
		 */
		@Override public RandomSource m_217043_() {
			return new RandomSource() {
				public float m_188501_() { return f[n++ % f.length]; }
				public int m_188503_(int b) { return i; }
			};
		}
	}

	@BeforeEach
	void start() throws Exception {
		host = Host.start(Files.createTempDirectory(Path.of(""), "game"));
		p = host.player;
	}

	static ICuriosItemHandler curios(LivingEntity e) { return CuriosApi.getCuriosInventory(e).resolve().get(); }

	static String tip(Item item, ItemStack s) {
		List<Component> l = new ArrayList<>();
		item.m_7373_(s, null, l, null);
		return String.join("\n", l.stream().map(Component::getString).toList());
	}

	static ItemStack st(Item item, CompoundTag t) {
		ItemStack s = new ItemStack(item);
		s.m_41751_(t);
		return s;
	}

	static void charm(LivingEntity e, ItemStack s) { curios(e).setEquippedCurio("charm", 0, s); }

	/**
	 * Takes key-value pairs: Integer values become int tags, CompoundTag values nest, anything
	 * else such as a UUID is stored by toString(); an odd count of arguments throws on the missing
	 * value.
	 */
	static CompoundTag nbt(Object... kv) {
		CompoundTag t = new CompoundTag();
		for (int i = 0; i < kv.length; i += 2) {
			String k = (String) kv[i];
			Object o = kv[i + 1];
			if (o instanceof Integer v) t.m_128405_(k, v);
			else if (o instanceof CompoundTag v) t.m_128365_(k, v);
			else t.m_128359_(k, o.toString());
		}
		return t;
	}

	/**
	 * Only posts the event, so no health changes; returns whether it was cancelled and the amount
	 * left.
	 */
	static List<Object> hurt(LivingEntity e, DamageSource s) {
		var ev = new LivingDamageEvent(e, s, 10);
		MinecraftForge.EVENT_BUS.post(ev);
		return List.of(ev.isCanceled(), ev.getAmount());
	}

	@Test
	void sacrificialObjectCountsADeathOnce() {
		charm(p, new ItemStack(CAItems.SACRIFICIAL_OBJECT));
		try {
			// One LivingDeathEvent must count exactly one death.
			int before = SacrificialObject.getDeaths(p);
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(p, PLAIN));
			assertEquals(before + 1, SacrificialObject.getDeaths(p));
		} finally {
			charm(p, E);
		}
	}

	@Test
	void pureResistanceAndLostEngine() {
		Mob m = new Mob(host.level), w = new Mob(host.level);
		// By PureResistanceUtils' rules, amplifier 1 is level 2: immunity below a roll of 0.2 and
		// damage 10 × (1 − 0.4) = 6. A roll of .5 misses; .1 hits, cancelling the event while the
		// amount still reads 6.
		m.m_7292_(new MobEffectInstance(EnigmaticAddonEffects.PURE_RESISTANCE_EFFECT, 100, 1));
		assertEquals(List.of(false, 6f), hurt(m, PLAIN));
		m.f = new float[]{.1f};
		assertEquals(List.of(true, 6f), hurt(m, PLAIN));
		charm(p, st(Items.fermentation.get(), nbt("isIntensify", 1)));
		try {
			DamageSource byP = p.m_269291_().m_269075_(p);
			// With p's intensified fermentation worn and p attacking, rolls {.1, .7} leave the hit
			// uncancelled and {.1, .4} leave it cancelled.
			m.f = new float[]{.1f, .7f};
			assertEquals(false, hurt(m, byP).get(0));
			m.f = new float[]{.1f, .4f};
			assertEquals(true, hurt(m, byP).get(0));
		} finally {
			charm(p, E);
		}
		// With int rolls at 2 and the Lost Engine on w, damage tagged f_268725_ turns 10 into 60
		// plus w.m_21233_(); untagged damage stays 10.
		w.i = 2;
		charm(w, new ItemStack(EnigmaticAddonItems.LOST_ENGINE));
		assertEquals(List.of(false, 60 + w.m_21233_()), hurt(w, new DamageSource(new DamageType("l", 0, Set.of(DamageTypeTags.f_268725_)))));
		assertEquals(List.of(false, 10f), hurt(w, PLAIN));
	}

	@Test
	void questMatchIgnoresModifierAndBladeState() {
		var cf = FtbQuestsConfig.celestialForgeCompat;
		boolean sb = FtbQuestsConfig.slashBladeCompat;
		Item plain = new Item(PR), blade = new ItemSlashBlade(PR);
		try {
			FtbQuestsConfig.slashBladeCompat = true;
			CompoundTag a = nbt("itemModifier", 1), b = nbt("itemModifier", 2);
			// Stacks differing only in itemModifier match for a plain item only under TRUE, and
			// for a slash blade under every option but FALSE.
			for (var o : FtbQuestsConfig.TriStateOption.values()) {
				FtbQuestsConfig.celestialForgeCompat = o;
				assertEquals(List.of(o.name().equals("TRUE"), !o.name().equals("FALSE")), List.of(eq(plain, a, b), eq(blade, a, b)));
			}
			// Differing Crafter, killCount and lastActionTime match with killCount 5 against 8,
			// but 8 against 5 fails, as does proudSoul 8 against 5, so stack order matters.
			assertTrue(eq(blade, nbt("Crafter", "a", "bladeState", nbt("killCount", 5, "proudSoul", 1, "lastActionTime", 3)),
					nbt("Crafter", "b", "bladeState", nbt("killCount", 8, "proudSoul", 1, "lastActionTime", 9))));
			assertFalse(eq(blade, nbt("bladeState", nbt("killCount", 8)), nbt("bladeState", nbt("killCount", 5))));
			assertFalse(eq(blade, nbt("bladeState", nbt("proudSoul", 8)), nbt("bladeState", nbt("proudSoul", 5))));
			// With slashBladeCompat off, a differing Crafter alone breaks the match.
			FtbQuestsConfig.slashBladeCompat = false;
			assertFalse(eq(blade, nbt("Crafter", "a"), nbt("Crafter", "b")));
		} finally {
			FtbQuestsConfig.celestialForgeCompat = cf;
			FtbQuestsConfig.slashBladeCompat = sb;
		}
	}

	static boolean eq(Item item, CompoundTag a, CompoundTag b) { return ItemMatchingSystem.INSTANCE.areItemStacksEqual(st(item, a), st(item, b), true, false); }

	@Test
	void ultimineRejectsHammerPickaxe() {
		// The infinity pickaxe counts as an Ultimine tool until its tag has hammer set true.
		var pick = new ItemStack(new InfinityPickaxeItem());
		assertTrue(FTBUltimine.isValidTool(pick, E));
		pick.m_41784_().m_128379_("hammer", true);
		assertFalse(FTBUltimine.isValidTool(pick, E));
	}

	@Test
	void eatingTaprootCuresHarmfulEffects() {
		p.m_7292_(new MobEffectInstance(BAD, 100));
		p.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100));
		p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new TaprootItem(PR)));
		try {
			// Using the taproot for one tick removes BAD but keeps MobEffects.f_19606_.
			p.m_6672_(InteractionHand.MAIN_HAND);
			host.tick(1);
			assertEquals(List.of(false, true), List.of(p.m_21023_(BAD), p.m_21023_(MobEffects.f_19606_)));
		} finally {
			p.m_21195_(MobEffects.f_19606_);
			p.m_21008_(InteractionHand.MAIN_HAND, E);
		}
	}

	@Test
	void apostleServantAndTotemOfSouls() {
		var s = new ApostleServant(new EntityType<>(ApostleServant::new, MobCategory.MONSTER, false, 1, 2), host.level);
		// An ApostleServant refuses the harmful effect and accepts f_19606_; a plain Apostle
		// accepts the harmful one.
		assertEquals(List.of(false, true, false), List.of(s.m_7292_(new MobEffectInstance(BAD, 9)), s.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9)), s.m_21023_(BAD)));
		assertTrue(new Apostle(new EntityType<>(Apostle::new, MobCategory.MONSTER, false, 1, 2), host.level).m_7292_(new MobEffectInstance(BAD, 9)));

		Item totem = ModItems.TOTEM_OF_SOULS.get();
		// The totem takes no ordinary block item; from an Arca stack of 2 the first secondary
		// click succeeds and uses one, the second fails, and the tooltip then shows 已激活.
		ItemStack t = new ItemStack(totem), arca = new ItemStack(new BlockItem(new ArcaBlock(new Block.Properties()), PR), 2);
		assertTrue(tip(totem, t).endsWith("女仆佩戴后击杀实体将会为其充能"));
		assertFalse(totem.m_142305_(t, new ItemStack(new BlockItem(new Block(new Block.Properties()), PR)), SLOT, SECONDARY, p, null));
		assertEquals(List.of(true, false, 1), List.of(totem.m_142305_(t, arca, SLOT, SECONDARY, p, null), totem.m_142305_(t, arca, SLOT, SECONDARY, p, null), arca.m_41613_()));
		assertTrue(tip(totem, t).contains("已激活"));
	}

	@Test
	void spectralHammerSizeAndTrueInvisibility() {
		var spell = new SpectralHammerSpell();
		// At default spell power level 1 gives radius 2 and depth 4, level 9 gives 8 and 8; with
		// 0.1 on SPELL_POWER level 1 drops to 1 and 0.
		assertEquals(List.of(2, 4, 8, 8), List.of(spell.getRadius(1, p), spell.getDepth(1, p), spell.getRadius(9, p), spell.getDepth(9, p)));
		var power = p.m_21051_(AttributeRegistry.SPELL_POWER.get());
		double base = power.m_22115_();
		boolean en = TrueInvisibility.enhancedInvisibilityEnabled;
		int iv = TrueInvisibility.aggroClearTickInterval;
		Mob near = new Mob(host.level), far = new Mob(host.level);
		try {
			power.m_22100_(.1);
			assertEquals(List.of(1, 0), List.of(spell.getRadius(1, p), spell.getDepth(1, p)));
			for (Mob m : List.of(near, far)) {
				// Near stands 3 blocks from p along x and far 12; both target p before true
				// invisibility is applied.
				m.m_6034_(p.m_20185_() + (m == near ? 3 : 12), p.m_20186_(), p.m_20189_());
				host.level.m_7967_(m);
				m.m_6710_(p);
			}
			p.m_7292_(new MobEffectInstance(MobEffectRegistry.TRUE_INVISIBILITY.get(), 100));
			TrueInvisibility.enhancedInvisibilityEnabled = true;
			// An interval 1000 above p.f_19797_ keeps the aggro clear from running this tick, so
			// far still targets p; at 0 it runs, clearing far's target while near keeps p.
			TrueInvisibility.aggroClearTickInterval = p.f_19797_ + 1000;
			host.tick(1);
			assertSame(p, far.m_5448_());
			TrueInvisibility.aggroClearTickInterval = 0;
			host.tick(1);
			assertEquals(Arrays.asList(p, null), Arrays.asList(near.m_5448_(), far.m_5448_()));
		} finally {
			power.m_22100_(base);
			TrueInvisibility.enhancedInvisibilityEnabled = en;
			TrueInvisibility.aggroClearTickInterval = iv;
			p.m_21195_(MobEffectRegistry.TRUE_INVISIBILITY.get());
			near.m_146870_();
			far.m_146870_();
		}
	}

	@Test
	void scytheSweepOnlyWhenEnabled() {
		boolean en = ItemsConfig.MalumScytheItem.enabled;
		try {
			for (boolean on : new boolean[]{true, false}) {
				ItemsConfig.MalumScytheItem.enabled = on;
				var e = new LivingHurtEvent(p, PLAIN, 5);
				// Enabled, the scythe's hurtEvent raises 5 to 9; disabled it leaves 5.
				new MalumScytheItem(4, PR).hurtEvent(e, p, p, E);
				assertEquals(on ? 9 : 5, e.getAmount());
			}
		} finally {
			ItemsConfig.MalumScytheItem.enabled = en;
		}
	}

	@Test
	void bottonFermentationNineSwordBooks() {
		var c = curios(p);
		var r = c.getCurios().get("ring");
		var ch = c.getCurios().get("charm");
		// The expected counts are taken before equipping: botton in the curio slot adds one ring
		// slot and leaves charm slots alone.
		List<Integer> was = List.of(r.getSlots() + 1, ch.getSlots());
		c.setEquippedCurio("curio", 0, new ItemStack(new botton()));
		assertEquals(was, List.of(r.getSlots(), ch.getSlots()));
		c.setEquippedCurio("curio", 0, E);

		Item fer = Items.fermentation.get();
		ICurioItem fc = (ICurioItem) fer;
		var ctx = new SlotContext("charm", p, 0, false, true);
		UUID other = UUID.randomUUID();
		// An intensified fermentation bound to another UUID cannot be equipped, one without
		// player_uuid can; once worn, its tooltip ends with the bound-to-you line and a plain one
		// is refused.
		ItemStack theirs = st(fer, nbt("isIntensify", 1, "player_uuid", other)), mine = st(fer, nbt("isIntensify", 1));
		assertEquals(List.of(false, true), List.of(fc.canEquip(ctx, theirs), fc.canEquip(ctx, mine)));
		charm(p, mine);
		try {
			assertTrue(tip(fer, mine).endsWith("该饰品绑定于你"));
			assertFalse(fc.canEquip(ctx, new ItemStack(fer)));
		} finally {
			charm(p, E);
		}
		// A secondary click with nothing carried returns true, a primary one false.
		assertEquals(List.of(true, false), List.of(fer.m_142305_(mine, E, SLOT, SECONDARY, p, null), fer.m_142305_(mine, E, SLOT, PRIMARY, p, null)));

		var book = new nine_sword_books();
		ItemStack b = new ItemStack(book);
		// The book gives one modifier, refuses a click carrying a fermentation and takes an
		// empty-handed one, after which its tooltip shows 已开启.
		assertEquals(1, book.getAttributeModifiers(ctx, other, b).size());
		assertFalse(book.m_142305_(b, mine, SLOT, SECONDARY, p, null));
		assertTrue(book.m_142305_(b, E, SLOT, SECONDARY, p, null));
		assertTrue(tip(book, b).contains("已开启"));
		var t = b.m_41783_();
		String sm = "nineSwordBookSwordLvlSmall";
		// With nineSwordBookSwordLvlSmall at 99 no modifier comes back; at 1502 a modifier call
		// keeps 1502 and sets nineSwordBookSwordLvl to 1; another click shows 已关闭 and one modifier
		// again.
		t.m_128405_(sm, 99);
		assertTrue(book.getAttributeModifiers(ctx, other, b).isEmpty());
		t.m_128405_(sm, 1502);
		book.getAttributeModifiers(ctx, other, b);
		assertEquals(List.of(1502, 1), List.of(t.m_128451_(sm), t.m_128451_("nineSwordBookSwordLvl")));
		assertTrue(book.m_142305_(b, E, SLOT, SECONDARY, p, null));
		assertTrue(tip(book, b).contains("已关闭"));
		assertEquals(1, book.getAttributeModifiers(ctx, other, b).size());
	}

	@Test
	void cthulhuTooltipsNeedShift() throws Exception {
		Map<Item, String> keys = new HashMap<>();
		// Makes one item of each non-abstract class in the mod jar's item package and maps it to a
		// translated key: Item and $ are removed, then an underscore goes before each capital
		// after the first and all is lowered, so DeepStoneItem gives
		// tooltip.cthulhufishing.deep_stone.
		for (Path f : Files.list(FileSystems.newFileSystem(Path.of(CthulhufishingModItems.class.getProtectionDomain().getCodeSource().getLocation().toURI())).getPath("net/mcreator/cthulhufishing/item")).toList()) {
			String id = f.getFileName().toString().replace(".class", "");
			Class<?> cl = Class.forName("net.mcreator.cthulhufishing.item." + id);
			if (java.lang.reflect.Modifier.isAbstract(cl.getModifiers())) continue;
			id = id.replace("Item", "").replace("$", "");
			keys.put((Item) cl.getConstructor().newInstance(), Language.m_128107_().m_6834_("tooltip.cthulhufishing." + id.replaceAll("(?<=.)([A-Z])", "_$1").toLowerCase()));
		}
		// The registered DEEP_STONE item is expected to show the bare key.
		keys.put(CthulhufishingModItems.DEEP_STONE.get(), "tooltip.cthulhufishing.deep_stone");
		try {
			keys.forEach((item, text) -> {
				// With key 340 down the full text must appear, with it up only the Shift hint;
				// finally releases the key even when an assertion fails.
				InputConstants.setKeyDown(340, true);
				assertEquals(text, tip(item, E), item::toString);
				InputConstants.setKeyDown(340, false);
				assertEquals("按住 Shift 查看详细信息", tip(item, E), item::toString);
			});
		} finally {
			InputConstants.setKeyDown(340, false);
		}
	}
}
