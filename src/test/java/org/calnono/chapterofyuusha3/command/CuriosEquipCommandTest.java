/*
 * Drives the /cy3 admin curios equip command through host.chat and calls
 * CuriosUtils.AutoEquipCurio directly, then checks the replies and their colour, where each curio
 * ends up, and the attribute, mana and record side effects. Each test starts its own Host in a new
 * temporary directory. The finally blocks empty every curio slot, drop the players'
 * CuriosItemManager records and remove Bob. The auto-equip test also puts back the two static
 * AutoEquipCurioConfig fields, which would otherwise stay changed for later tests in the same JVM.
 */
package org.calnono.chapterofyuusha3.command;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.host.Host;
import org.calnono.chapterofyuusha3.comm.attributes.Attributes;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemManager;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.config.core.AutoEquipCurioConfig;
import org.calnono.chapterofyuusha3.utils.CuriosUtils.AutoEquipCurio;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/** /cy3 admin curios equip: the auto, target, slot and force forms (one record per worn curio), its refusals and suggestions; CuriosUtils' list auto-equip. */
class CuriosEquipCommandTest {
	/**
	 * CMD keeps its trailing space so the item id and later arguments can be concatenated straight
	 * on.
	 */
	static final String CMD = "/cy3 admin curios equip ", ET = "chapter_of_yuusha_3_core:cy3_excessive_treatment",
			WM = "chapter_of_yuusha_3_core:war_mage_ring";

	static String text(List<Component> l) { return l.stream().map(Component::getString).collect(Collectors.joining("\n")); }

	/**
	 * resolve().get() throws when the player has no curios inventory, so a missing capability
	 * fails the test at once.
	 */
	static ICuriosItemHandler inv(Player p) { return CuriosApi.getCuriosInventory(p).resolve().get(); }

	static ItemStack in(Player p, String slot) { return inv(p).getStacksHandler(slot).get().getStacks().getStackInSlot(0); }

	/**
	 * Sets every index of every slot type to the empty stack and removes the ENTITY_CURIOS_MAP
	 * entry keyed by the player's m_20148_(), so nothing stays worn or recorded.
	 */
	static void clear(Player p) {
		inv(p).getCurios().values().forEach(h -> { for (int i = 0; i < h.getSlots(); i++) h.getStacks().setStackInSlot(i, ItemStack.f_41583_); });
		CuriosItemManager.ENTITY_CURIOS_MAP.remove(p.m_20148_());
	}

	/**
	 * Requires exactly one reply whose style colour equals the TextColor of c; the tests expect
	 * GREEN for a plain equip and YELLOW for each force form.
	 */
	static void color(ChatFormatting c, List<Component> l) {
		assertEquals(1, l.size(), () -> text(l));
		assertEquals(TextColor.m_131270_(c), l.get(0).m_7383_().m_131135_(), () -> text(l));
	}

	/**
	 * Bob has a random UUID and is placed through the player list, so the target argument can
	 * resolve him by name.
	 */
	static ServerPlayer join(Host host) {
		ServerPlayer bob = new ServerPlayer(host.server, host.level, new GameProfile(UUID.randomUUID(), "Bob"));
		host.server.m_6846_().placeNewPlayer(bob);
		return bob;
	}

	@Test
	void equipsOnSelfOnTargetInSlotAndByForce() throws Exception {
		Host host = Host.start(Files.createTempDirectory(Path.of(""), "game"));
		ServerPlayer dev = host.player, bob = join(host);
		var et = Attributes.EXCESSIVE_TREATMENT.get();
		double base = dev.m_21133_(et);
		try {
			// The auto form equips on the sender, and the value dev reports for the attribute
			// rises by exactly one.
			color(ChatFormatting.GREEN, host.chat(CMD + ET));
			assertTrue(inv(dev).isEquipped(ModItems.CY3_EXCESSIVE_TREATMENT.get()));
			assertEquals(base + 1, dev.m_21133_(et));
			List<Component> out = host.chat(CMD + ET + " Bob necklace");
			color(ChatFormatting.GREEN, out);
			assertEquals("Equipped Excessive Treatment (CY3) on Bob in the Necklace slot.", text(out));
			// The target receives the very message the sender got.
			assertEquals(out, bob.receivedMessages);
			assertSame(ModItems.CY3_EXCESSIVE_TREATMENT.get(), in(bob, "necklace").m_41720_());
			assertEquals(base + 1, bob.m_21133_(et));
			// Forcing WM into the occupied necklace puts the displaced ET into the first entry of
			// Bob's f_35974_ and takes its +1 off again.
			color(ChatFormatting.YELLOW, host.chat(CMD + WM + " Bob necklace force"));
			assertSame(ModItems.WAR_MAGE_RING.get(), in(bob, "necklace").m_41720_());
			assertSame(ModItems.CY3_EXCESSIVE_TREATMENT.get(), bob.m_150109_().f_35974_.get(0).m_41720_());
			assertEquals(base, bob.m_21133_(et));
			// With every f_35974_ entry filled there is no room, so the next two forced swaps drop
			// the displaced curio into the world: first WM, then ET.
			Collections.fill(bob.m_150109_().f_35974_, new ItemStack(Items.f_42455_));
			color(ChatFormatting.YELLOW, host.chat(CMD + ET + " Bob necklace force"));
			color(ChatFormatting.YELLOW, host.chat(CMD + WM + " Bob necklace force"));
			// Clearing the slot directly drops nothing, so exactly the two swapped-out items are
			// found near Bob, in swap order.
			inv(bob).setEquippedCurio("necklace", 0, ItemStack.f_41583_);
			List<ItemEntity> dropped = host.level.m_45976_(ItemEntity.class, new AABB(bob.m_20185_(), bob.m_20186_(), bob.m_20189_(), bob.m_20185_(), bob.m_20186_(), bob.m_20189_()).m_82400_(3));
			assertEquals(List.of(ModItems.WAR_MAGE_RING.get(), ModItems.CY3_EXCESSIVE_TREATMENT.get()), dropped.stream().map(e -> e.m_32055_().m_41720_()).toList());
			dropped.forEach(e -> e.m_146870_());
			assertEquals(List.of(), CuriosItemManager.getCuriosItems(bob));
			MagicData mana = MagicData.getPlayerMagicData(bob);
			mana.setMana(10);
			// With no curio left on Bob, the 8-point hit from dev leaves health at 12 and mana at
			// 10.
			bob.m_6469_(bob.m_269291_().m_269075_(dev), 8);
			assertEquals(List.of(12F, 10F), List.of(bob.m_21223_(), mana.getMana()));
		} finally {
			clear(dev);
			clear(bob);
			host.server.m_6846_().m_11286_(bob);
		}
	}

	@Test
	void refusesAndSuggests() throws Exception {
		Host host = Host.start(Files.createTempDirectory(Path.of(""), "game"));
		ServerPlayer dev = host.player, bob = join(host);
		try {
			// A non-curio item is refused with its translation key in the reply; an unknown slot
			// name shows as the raw curios.identifier key.
			assertEquals("item.chapter_of_yuusha_3_core.true_sight_gem 不是饰品", text(host.chat(CMD + "chapter_of_yuusha_3_core:true_sight_gem")));
			assertEquals("Could not equip Excessive Treatment (CY3) on Dev in the curios.identifier.nope slot.", text(host.chat(CMD + ET + " Dev nope")));
			assertEquals("No player was found", text(host.chat(CMD + ET + " Nobody")));
			// Bob's own source cannot run the command: execution returns 0 and the reply is a
			// parse error.
			CommandSourceStack bobs = new CommandSourceStack(bob, bob.m_20182_(), host.level, 0, host.server);
			assertEquals(0, host.commands.m_230957_(bobs, CMD + ET));
			assertTrue(text(bobs.messages).startsWith("Incorrect argument for command"));
			// Dev takes eleven copies through the auto form; the twelfth finds no free slot, and
			// the auto form never spills onto Bob.
			for (int i = 0; i < 11; i++) color(ChatFormatting.GREEN, host.chat(CMD + ET));
			assertEquals("No free curio slot on Dev for Excessive Treatment (CY3).", text(host.chat(CMD + ET)));
			assertTrue(inv(bob).findCurios(s -> true).isEmpty());
			var d = host.commands.m_82094_();
			// CMD.substring(1) drops the slash, as the dispatcher parses without it; only curio
			// items such as WM are suggested.
			List<String> items = d.getCompletionSuggestions(d.parse(CMD.substring(1), host.source())).join().getList().stream().map(s -> s.getText()).toList();
			assertTrue(items.contains(WM) && !items.contains("chapter_of_yuusha_3_core:true_sight_gem"), items::toString);
			List<String> slots = d.getCompletionSuggestions(d.parse(CMD.substring(1) + ET + " Dev ", host.source())).join().getList().stream().map(s -> s.getText()).toList();
			assertTrue(slots.containsAll(List.of("ring", "necklace", "charm", "belt")), slots::toString);
		} finally {
			clear(dev);
			host.server.m_6846_().m_11286_(bob);
		}
	}

	@Test
	void autoEquipsAListWithPassesAndMessages() throws Exception {
		Host host = Host.start(Files.createTempDirectory(Path.of(""), "game"));
		ServerPlayer dev = host.player;
		// Saves both config fields and the current message count, so only this test's messages are
		// read.
		int retries = AutoEquipCurioConfig.curiosEquipmentRetries, from = dev.receivedMessages.size();
		boolean send = AutoEquipCurioConfig.sendPlayerMessage;
		Item wm = ModItems.WAR_MAGE_RING.get(), et = ModItems.CY3_EXCESSIVE_TREATMENT.get();
		try {
			AutoEquipCurioConfig.sendPlayerMessage = true;
			// From two WM, an ET stack of 2 and an empty stack, one WM and one ET are worn, one
			// unit is taken from the ET stack, and the call reports false.
			List<ItemStack> list = List.of(new ItemStack(wm), new ItemStack(et, 2), new ItemStack(wm), ItemStack.f_41583_);
			assertFalse(AutoEquipCurio.autoEquipCurio(list, dev));
			assertEquals("Automatically equipped War Mage Ring.\nAutomatically equipped Excessive Treatment (CY3).",
					text(dev.receivedMessages.subList(from, dev.receivedMessages.size())));
			assertEquals(1, list.get(1).m_41613_());
			assertEquals(List.of(1, 1), inv(dev).findCurios(s -> true).stream().map(r -> r.stack().m_41613_()).toList());
			AutoEquipCurioConfig.sendPlayerMessage = false;
			// Retries of -1 equip nothing and return false; 0 still equips ET and returns true, as
			// does an empty list. Messages are off, so the count stays at two.
			AutoEquipCurioConfig.curiosEquipmentRetries = -1;
			assertFalse(AutoEquipCurio.autoEquipCurio(List.of(new ItemStack(et)), dev, false));
			AutoEquipCurioConfig.curiosEquipmentRetries = 0;
			assertTrue(AutoEquipCurio.autoEquipCurio(List.of(new ItemStack(et)), dev, false));
			assertTrue(AutoEquipCurio.autoEquipCurio(List.of(), dev));
			assertEquals(3, inv(dev).findCurios(s -> true).size());
			assertEquals(from + 2, dev.receivedMessages.size());
			// With the inventory full, the forced call still succeeds: the stack is used up to 0
			// and three curios stay worn, so one was replaced.
			Collections.fill(dev.m_150109_().f_35974_, new ItemStack(Items.f_42455_));
			ItemStack forced = new ItemStack(et);
			assertTrue(AutoEquipCurio.autoEquipCurio(List.of(forced), dev, true));
			assertEquals(List.of(0, 3), List.of(forced.m_41613_(), inv(dev).findCurios(s -> true).size()));
		} finally {
			AutoEquipCurioConfig.curiosEquipmentRetries = retries;
			AutoEquipCurioConfig.sendPlayerMessage = send;
			clear(dev);
		}
	}
}
