/*
 * Tests the mod's network channel in a game host started in a new temporary directory. The magnet
 * tests bind the mod's magnet key to code M, equip magnets with a chat command, press the key and
 * then read either the player's new chat lines or where a dropped item ended up. They always
 * unbind the key and empty the curio slots afterwards. The effect test compares the level events
 * the client level records. The bookmark test sends packets to the server and reads BookmarkCache
 * for the host player. The last test asks the channel which protocol versions it accepts.
 */
package org.calnono.chapterofyuusha3.network;

import static org.junit.jupiter.api.Assertions.*;

import com.cozary.nameless_trinkets.init.ModItems;
import com.mojang.blaze3d.platform.InputConstants;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientLevel.Played;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.host.Host;
import org.calnono.chapterofyuusha3.comm.compat.retraining.BookmarkCache;
import org.calnono.chapterofyuusha3.comm.compat.retraining.BookmarkCache.BookmarkOperation;
import org.calnono.chapterofyuusha3.network.pack.client.*;
import org.calnono.chapterofyuusha3.network.pack.server.*;
import org.calnono.chapterofyuusha3.utils.CuriosUtils;
import org.calnono.chapterofyuusha3.utils.network.NetworkUtils;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

/** The mod's channel: the magnet key (and the magnets it switches off), the client effect packets, the bookmark packet and the protocol check. */
class NetworkTest {
    /**
     * The same code is bound to the magnet key in bindMagnetKey and passed to host.press, so a
     * press reaches that mapping.
     */
    private static final int M = 77;

    /**
     * Counts the messages before the press and returns only the ones it added. Each is cut to
     * start at " 已被 ", so only the status part is compared and not the item's name; a line without
     * that text makes substring throw.
     */
    private static List<String> press(Host host) {
        int from = host.player.receivedMessages.size();
        host.press(M);
        return host.player.receivedMessages.subList(from, host.player.receivedMessages.size()).stream()
                .map(c -> c.getString().substring(c.getString().indexOf(" 已被 "))).toList();
    }

    /**
     * Reads the disabled flag of the first equipped stack of that item.
     */
    private static boolean disabled(Host host, Item item) {
        return MagnetUpdatePacket.getDisabled(CuriosUtils.getFirstCurioItemStack(host.player, item));
    }

    @Test
    void magnetKeyTogglesWornMagnetsOncePerTwentyTicks() throws Exception {
        Host host = Host.start(Files.createTempDirectory(Path.of(""), "game"));
        KeyMapping magnet = bindMagnetKey(host);
        Item broken = ModItems.BROKEN_MAGNET.get(), what = ModItems.WHAT_MAGNET.get();
        try {
            host.chat("/cy3 admin curios equip nameless_trinkets:broken_magnet");
            host.chat("/cy3 admin curios equip nameless_trinkets:what_magnet");
            host.tick(20);
            assertEquals(List.of(" 已被 禁用", " 已被 禁用"), press(host));
            assertTrue(disabled(host, broken) && disabled(host, what));
            host.tick(19);
            assertEquals(List.of(), press(host));
            host.tick(1);
            assertEquals(List.of(" 已被 启用", " 已被 启用"), press(host));
            assertFalse(disabled(host, broken) || disabled(host, what));
        } finally {
            // Runs even when an assertion fails, so the key binding and the worn magnets are
            // always undone.
            unbindAndTakeOff(host, magnet);
        }
    }

    @Test
    void magnetSwitchedOffByTheKeyStopsPulling() throws Exception {
        Host host = Host.start(Files.createTempDirectory(Path.of(""), "game"));
        KeyMapping magnet = bindMagnetKey(host);
        var p = host.player;
        List<Boolean> pulled = new ArrayList<>();
        try {
            host.chat("/cy3 admin curios equip nameless_trinkets:broken_magnet");
            for (int i = 0; i < 3; i++) {
                ItemEntity drop = new ItemEntity(host.level, p.m_20185_() + 4, p.m_20186_(), p.m_20189_(), new ItemStack(Items.f_42455_));
                host.level.m_7967_(drop);
                host.tick(20);
                // Exact equality works because the magnet moves the drop to the wearer's exact
                // position.
                pulled.add(drop.m_20185_() == p.m_20185_());
                // Removes this round's drop, so only the new drop is in the world in the next
                // round.
                drop.m_146870_();
                host.press(M);
            }
        } finally {
            unbindAndTakeOff(host, magnet);
        }
        assertEquals(List.of(true, false, true), pulled);
    }

    private static KeyMapping bindMagnetKey(Host host) {
        // Throws if no mapping has this name, which fails the test.
        KeyMapping magnet = host.keyMappings.stream().filter(k -> k.m_90860_().equals("key.chapter_of_yuusha_3_core.magnet")).findFirst().orElseThrow();
        magnet.m_90848_(InputConstants.Type.KEYSYM.m_84895_(M));
        return magnet;
    }

    private static void unbindAndTakeOff(Host host, KeyMapping magnet) {
        // Rebinds the key to InputConstants.f_84822_, then writes ItemStack.f_41583_ into every
        // slot of every curio type. Throws if the player has no curios inventory.
        magnet.m_90848_(InputConstants.f_84822_);
        CuriosApi.getCuriosInventory(host.player).resolve().orElseThrow().getCurios().forEach((id, h) -> {
            for (int i = 0; i < h.getSlots(); i++) h.getStacks().setStackInSlot(i, ItemStack.f_41583_);
        });
    }

    @Test
    void effectPacketsPlayLevelEventsOnTheClient() throws Exception {
        Host host = Host.start(Files.createTempDirectory(Path.of(""), "game"));
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        BlockPos a = new BlockPos(1, 64, 2), b = new BlockPos(-3, 70, 5);
        // Keeps only events played after this point.
        int from = level.played.size();
        NetworkUtils.sendToClient(new BatchBlockBreakEffectsPacket(List.of(a, b), List.of(9, 14)), host.player);
        // The position list and the value list differ in size here. The expected list has no
        // events from this packet, so such a packet plays nothing.
        NetworkUtils.sendToClient(new BatchBlockBreakEffectsPacket(List.of(a), List.of(9, 14)), host.player);
        NetworkUtils.broadcastToAllClients(new LiquidTransformationEffectsPacket(List.of(a, b)));
        // Each position in the batch packet pairs with the value at the same index: a gets 9 and b
        // gets 14. The liquid packet plays its event at each position with data 0.
        assertEquals(List.of(new Played(2001, a, 9), new Played(2001, b, 14), new Played(1501, a, 0), new Played(1501, b, 0)),
                level.played.subList(from, level.played.size()));
    }

    @Test
    void bookmarkPacketAddsRemovesAndClearsTheSendersBookmarks() throws Exception {
        Host host = Host.start(Files.createTempDirectory(Path.of(""), "game"));
        Item broken = ModItems.BROKEN_MAGNET.get(), what = ModItems.WHAT_MAGNET.get();
        try {
            // The f_41583_ stack leaves no entry, and adding what again does not add a second one.
            // That is why the count is 2 after both ADD packets.
            NetworkUtils.sendToServer(new BookmarkCacheUpdatePacket(Set.of(new ItemStack(broken), new ItemStack(what), ItemStack.f_41583_), BookmarkOperation.ADD));
            NetworkUtils.sendToServer(new BookmarkCacheUpdatePacket(new ItemStack(what), BookmarkOperation.ADD));
            assertEquals(Set.of(broken, what), items(host));
            assertEquals(2, BookmarkCache.getBookmarks(host.player).size());
            NetworkUtils.sendToServer(new BookmarkCacheUpdatePacket(new ItemStack(broken), BookmarkOperation.REMOVE));
            assertEquals(Set.of(what), items(host));
            // CLEAR removes every bookmark even though its set is empty.
            NetworkUtils.sendToServer(new BookmarkCacheUpdatePacket(Set.of(), BookmarkOperation.CLEAR));
            assertEquals(Set.of(), items(host));
        } finally {
            // Empties the player's cache even when an assertion fails.
            BookmarkCache.clear(host.player);
        }
    }

    /**
     * Compares bookmarks by item only, ignoring other details of the stacks.
     */
    private static Set<Item> items(Host host) {
        Set<Item> items = new HashSet<>();
        BookmarkCache.getBookmarks(host.player).forEach(s -> items.add(s.m_41720_()));
        return items;
    }

    @Test
    void channelRefusesOtherProtocolVersions() throws Exception {
        Host.start(Files.createTempDirectory(Path.of(""), "game"));
        // Version "1" is accepted for both values of the boolean argument, and "2" is refused for
        // both.
        assertTrue(ModNetwork.INSTANCE.acceptsPeer("1", true) && ModNetwork.INSTANCE.acceptsPeer("1", false));
        assertFalse(ModNetwork.INSTANCE.acceptsPeer("2", true) || ModNetwork.INSTANCE.acceptsPeer("2", false));
    }
}
