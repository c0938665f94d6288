/*
 * Checks JadePlugin's entity tooltip lines and the Waystones teleport veto tied to the
 * fermentation charm, reusing EventHandlerTest's start, at and ZOMBIE.
 */
package org.calnono.chapterofyuusha3.compat;

import static org.calnono.chapterofyuusha3.compat.EventHandlerTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import java.util.List;
import net.blay09.mods.waystones.api.WaystoneTeleportEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.host.Host;
import snownee.jade.impl.*;
import top.theillusivec4.curios.api.CuriosApi;
import org.junit.jupiter.api.Test;

/** Jade's tooltip lines from JadePlugin and the Waystones restriction of the fermentation curio. */
class JadeWaystonesTest {
	/**
	 * Runs every Jade entity provider for e on one Tooltip, passing only a supplier of e and null,
	 * and sorts the lines so provider order does not matter.
	 */
	static List<String> tooltip(Entity e) {
		Tooltip t = new Tooltip();
		WailaClientRegistration.INSTANCE.getEntityProviders(e).forEach(p -> p.appendTooltip(t, () -> e, null));
		return t.lines.stream().map(Component::getString).sorted().toList();
	}

	@Test
	void maidTooltipShowsToughnessAndMana() throws Exception {
		// A fresh maid shows max mana 100 and armour toughness 0.0.
		assertEquals(List.of("最大法力值: 100", "盔甲韧性: 0.0"), tooltip(new EntityMaid(EntityMaid.TYPE, start().level)));
	}

	@Test
	void fermentationBlocksWaystonesNearHostiles() throws Exception {
		Host h = start();
		var curios = CuriosApi.getCuriosInventory(h.player).resolve().get();
		Monster mob = at(ZOMBIE, h.level, 0);
		var p = h.player.m_20182_();
		mob.m_6034_(p.f_82479_ + 5, p.f_82480_, p.f_82481_);
		h.level.m_7967_(mob);
		try {
			// post returns true when the event was cancelled. Without the charm the teleport goes
			// ahead; wearing it with a monster 5 blocks away cancels it with a message naming a
			// 6-block range; 7 blocks away it goes ahead again.
			assertFalse(MinecraftForge.EVENT_BUS.post(new WaystoneTeleportEvent.Pre(() -> h.player)));
			curios.setEquippedCurio("charm", 0, new ItemStack(com.moonstone.moonstonemod.init.Items.fermentation.get()));
			int sent = h.player.receivedMessages.size();
			assertTrue(MinecraftForge.EVENT_BUS.post(new WaystoneTeleportEvent.Pre(() -> h.player)));
			assertTrue(h.player.receivedMessages.get(sent).getString().contains("6 格内存在敌对生物"));
			mob.m_6034_(p.f_82479_ + 7, p.f_82480_, p.f_82481_);
			assertFalse(MinecraftForge.EVENT_BUS.post(new WaystoneTeleportEvent.Pre(() -> h.player)));
		} finally {
			curios.setEquippedCurio("charm", 0, ItemStack.f_41583_);
			mob.m_146870_();
		}
	}
}
