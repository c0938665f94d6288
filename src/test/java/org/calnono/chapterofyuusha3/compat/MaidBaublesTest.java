/*
 * Checks the baubles LittleMaidBaubles registers with Touhou Little Maid: which bauble object each
 * item maps to, how each changes damage, death, health and souls for a maid wearing it, and the
 * extra render layers on both maid renderers. The maid helper builds every maid from the host
 * player, a chosen favorability and the bauble in slot 0; damage is measured with
 * EventHandlerTest's hit.
 */
package org.calnono.chapterofyuusha3.compat;

import static org.calnono.chapterofyuusha3.compat.EventHandlerTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.*;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.item.bauble.BaubleManager;
import com.Polarice3.Goety.utils.SEHelper;
import java.util.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.host.Host;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.*;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.junit.jupiter.api.Test;

/** The baubles Touhou Little Maid binds through LittleMaidBaubles, their effects on a maid, and her render layers. */
class MaidBaublesTest {
	static EntityMaid maid(Host h, Item bauble, int favor) {
		EntityMaid maid = new EntityMaid(EntityMaid.TYPE, h.level);
		maid.m_21816_(h.player.m_20148_());
		maid.getFavorabilityManager().setFavorability(favor);
		maid.getMaidBauble().setStackInSlot(0, new ItemStack(bauble));
		return maid;
	}

	@Test
	void effectlessBaublesBound() throws Exception {
		start();
		assertInstanceOf(TrueSightGemBauble.class, BaubleManager.getBauble(new ItemStack(ModItems.TRUE_SIGHT_GEM.get())));
		assertSame(MaidIronsSpellBauble.getInstance(), BaubleManager.getBauble(new ItemStack(ModItems.MAID_IRONS_SPELL.get())));
	}

	@Test
	void foreverLoveAndHarmAmulet() throws Exception {
		Host h = start();
		EntityMaid love = maid(h, ModItems.FOREVER_LOVE.get(), 192), amulet = maid(h, ModItems.MAID_ACCIDENTAL_HARM_AMULET.get(), 192);
		Monster mob = at(ZOMBIE, h.level, 0);
		DamageSource byOwner = h.player.m_269291_().m_269075_(h.player);
		// At favorability 192 Forever Love blocks the owner's 5-point hit, raises the maid's 10 to
		// 12 and lowers a zombie's 10 to 8; the harm amulet also blocks the owner, cuts a
		// sourceless 10 to 7 and leaves a zombie's 10 whole.
		assertEquals(List.of(0F, 12F, 8F), List.of(hit(love, byOwner, 5), hit(mob, new DamageSource(T, love), 10), hit(love, new DamageSource(T, mob), 10)));
		assertEquals(List.of(0F, 7F, 10F), List.of(hit(amulet, byOwner, 5), hit(amulet, new DamageSource(T), 10), hit(amulet, new DamageSource(T, mob), 10)));
	}

	@Test
	void infinityTotemCancelsDeath() throws Exception {
		EntityMaid maid = maid(start(), committee.nova.mods.avaritia.init.registry.ModItems.infinity_totem.get(), 0);
		ItemStack totem = maid.getMaidBauble().getStackInSlot(0);
		hit(maid, new DamageSource(T), 100);
		// A 100-point hit leaves the maid at 10 health with f_19802_ at 220, four effects and one
		// damage point on the totem; marked Unbreakable, the totem still saves her and its damage
		// stays 1.
		assertEquals(List.of(10F, 220, 1, 4), List.of(maid.m_21223_(), maid.f_19802_, totem.m_41773_(), maid.m_21220_().size()));
		totem.m_41784_().m_128379_("Unbreakable", true);
		hit(maid, new DamageSource(T), 100);
		assertEquals(List.of(10F, 1), List.of(maid.m_21223_(), totem.m_41773_()));
	}

	@Test
	void lifeLimiterAndTotemOfSouls() throws Exception {
		Host h = start();
		EntityMaid limited = maid(h, ModItems.LIFE_LIMITER.get(), 0);
		List<Float> health = new ArrayList<>();
		for (ItemStack worn : List.of(limited.getMaidBauble().getStackInSlot(0), ItemStack.f_41583_)) {
			limited.getMaidBauble().setStackInSlot(0, worn);
			limited.m_21153_(15);
			health.add(limited.m_21223_());
		}
		// While the limiter is worn, asking for 15 health leaves 1; with the slot empty 15 sticks.
		assertEquals(List.of(1F, 15F), health);
		EntityMaid maid = maid(h, com.Polarice3.Goety.common.items.ModItems.TOTEM_OF_SOULS.get(), 0);
		ItemStack totem = maid.getMaidBauble().getStackInSlot(0);
		int owner = SEHelper.getSESouls(h.player);
		List<Integer> souls = new ArrayList<>();
		// Each kill by the maid adds 5 souls to the totem; the owner gains nothing on the first
		// kill and 5 on the second, once isUp is set. The owner's soul count is then put back.
		for (int i = 0; i < 2; i++) {
			hit(at(ZOMBIE, h.level, 0), new DamageSource(T, maid), 100);
			souls.addAll(List.of(totem.m_41784_().m_128451_("Souls"), SEHelper.getSESouls(h.player) - owner));
			totem.m_41783_().m_128379_("isUp", true);
		}
		SEHelper.increaseSouls(h.player, owner - SEHelper.getSESouls(h.player));
		assertEquals(List.of(5, 0, 10, 5), souls);
	}

	@Test
	void sameLayersInOrderOnBothRenderers() throws Exception {
		var c = new EntityRendererProvider.Context();
		start();
		List<String> plain = new ArrayList<>(), gecko = new ArrayList<>();
		new EntityMaidRenderer(c) {{ f_115291_.forEach(l -> plain.add(l.getClass().getSimpleName().replace("Layer", ""))); }};
		new GeckoEntityMaidRenderer<>(c) {{ layerRenderers.forEach(l -> gecko.add(l.getClass().getSimpleName().replace("GeckoLayer", ""))); }};
		// Both renderers must list the same three layers in order, compared by class name minus
		// the Layer or GeckoLayer suffix.
		assertEquals(List.of("MaidPhantomServantEyes", "MaidHalo", "MaidOdamaneHalo"), plain);
		assertEquals(plain, gecko);
	}
}
