/*
 * Drives player behaviour on a started host. Covers CoreConfig switches for attacks, item use and
 * armor equipping, the saved sacrificial level, goal-selector edits made while goals tick, and gun
 * reload time across a pause screen. Each test gets its host from GameMixinsTest.host() and its
 * mobs from mob(). Config fields and equipment it changes are put back in finally blocks, so
 * shared static state is unchanged for other tests.
 */
package org.calnono.chapterofyuusha3.game;

import static org.calnono.chapterofyuusha3.game.GameMixinsTest.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.tacz.guns.api.entity.IGunOperator;
import committee.nova.mods.avaritia.common.item.tools.infinity.InfinitySwordItem;
import java.io.*;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.host.Host;
import org.calnono.chapterofyuusha3.api.mixin.ISacrificial;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.junit.jupiter.api.Test;

/** Player, game-mode, armor, goal-selector and client mixins in the stand-in world. */
class GameMixinsPlayerTest {
    @Test
    void attackParticlesOffAndRefusedInfinitySwordHitStillKills() throws Exception {
        Host h = host();
        var p = h.player;
        var dmg = p.m_21051_(Attributes.f_22281_);
        double base = dmg.m_22115_();
        boolean on = CoreConfig.attackParticle;
        try {
            // The attack value is fixed at 10, so each single hit below must leave the fresh mob
            // reading 10.
            dmg.m_22100_(10);
            // The same hit runs once per setting, each time on a new mob placed on the player.
            // Only particles added by that hit are counted.
            for (boolean particle : new boolean[]{true, false}) {
                CoreConfig.attackParticle = particle;
                Mob m = mob(h);
                m.m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_());
                int from = p.receivedParticles.size();
                p.m_5706_(m);
                assertEquals(10, m.m_21223_());
                assertEquals(particle ? 0 : 1, p.receivedParticles.size() - from);
            }
            Mob m = mob(h);
            // The mob is first hurt by the player for 10. The hit with an InfinitySwordItem in the
            // main hand must then take it to 0.
            m.m_6469_(m.m_269291_().m_269075_(p), 10);
            p.m_8061_(MAINHAND, new ItemStack(new InfinitySwordItem()));
            p.m_5706_(m);
            assertEquals(0, m.m_21223_());
        } finally {
            CoreConfig.attackParticle = on;
            dmg.m_22100_(base);
            p.m_8061_(MAINHAND, ItemStack.f_41583_);
        }
    }

    @Test
    void sacrificialLevelIsSavedAndReadBack() throws Exception {
        Host h = host();
        ServerPlayer p = new ServerPlayer(h.server, h.level, new GameProfile(UUID.randomUUID(), "T8"));
        var s = (ISacrificial) p;
        // Level 3 must be written into the saved tag under SacrificialLevel.
        s.cy3$setSacrificial(3);
        var t = p.m_20240_(new CompoundTag());
        assertEquals(3, t.m_128451_("SacrificialLevel"));
        // After resetting to 0, reading a tag holding 3 restores 3. Reading one holding -2 leaves
        // the level at 3, so a negative stored value is not applied.
        s.cy3$setSacrificial(0);
        for (int v : new int[]{3, -2}) {
            t.m_128405_("SacrificialLevel", v);
            p.m_20258_(t);
            assertEquals(3, s.cy3$getSacrificial());
        }
        // With the key absent, reading resets the level to 0.
        t.m_128473_("SacrificialLevel");
        p.m_20258_(t);
        assertEquals(0, s.cy3$getSacrificial());
    }

    private static InteractionResult use(Host h) {
        // Uses whatever stack is in the main hand on the host's level, and returns the result the
        // assertions compare.
        return h.player.f_8941_.m_6261_(h.player, h.level, h.player.m_21205_(), InteractionHand.MAIN_HAND);
    }

    @Test
    void itemUsesWithinCooldownFailUnlessUsing() throws Exception {
        Host h = host();
        int cd = CoreConfig.useCooldown;
        try {
            CoreConfig.useCooldown = 5;
            h.player.m_8061_(MAINHAND, new ItemStack(new Item(new Item.Properties())));
            // Ticking 5 first lets any earlier use age past the 5-tick cooldown. The first use
            // then passes, an immediate second fails, and 4 ticks later it still fails.
            h.tick(5);
            assertEquals(PASS, use(h));
            assertEquals(FAIL, use(h));
            h.tick(4);
            assertEquals(FAIL, use(h));
            // Once the player is using the hand, a further use passes despite the cooldown.
            h.player.m_6672_(InteractionHand.MAIN_HAND);
            assertEquals(PASS, use(h));
        } finally {
            h.player.m_5810_();
            CoreConfig.useCooldown = cd;
            h.player.m_8061_(MAINHAND, ItemStack.f_41583_);
        }
    }

    @Test
    void armorUseNeverSwapsOutWornArmorWhenOn() throws Exception {
        Host h = host();
        var p = h.player;
        boolean swap = CoreConfig.armorSwapWithEquipmentSlotEnabled;
        int cd = CoreConfig.useCooldown;
        var t = ArmorItem.Type.HELMET;
        Item a = new ArmorItem(ArmorMaterials.IRON, t, new Item.Properties()), b = new ArmorItem(ArmorMaterials.IRON, t, new Item.Properties());
        try {
            // Cooldown 0 lets the three uses run back to back.
            CoreConfig.useCooldown = 0;
            // Case 0 has swapping on with helmet a worn, and a must stay on. Case 1 turns swapping
            // off and b replaces a. Case 2 turns it back on with nothing worn, and b goes on.
            // After the last case the hand is empty because b moved to the head.
            for (int i = 0; i < 3; i++) {
                CoreConfig.armorSwapWithEquipmentSlotEnabled = i != 1;
                p.m_8061_(HEAD, i < 2 ? new ItemStack(a) : ItemStack.f_41583_);
                p.m_8061_(MAINHAND, new ItemStack(b));
                use(h);
                assertEquals(i == 0 ? a : b, p.m_6844_(HEAD).m_41720_());
            }
            assertTrue(p.m_21205_().m_41619_());
        } finally {
            CoreConfig.armorSwapWithEquipmentSlotEnabled = swap;
            CoreConfig.useCooldown = cd;
            p.m_8061_(HEAD, ItemStack.f_41583_);
            p.m_8061_(MAINHAND, ItemStack.f_41583_);
        }
    }

    @Test
    void goalChangesDuringTickAreLoggedWithStackTrace() throws Exception {
        Host h = host();
        Mob m = mob(h);
        // A goal that never starts, used only as the target of the add and remove calls.
        Goal other = new Goal() { public boolean m_8036_() { return false; } };
        var g = m.f_21345_;
        var err = System.err;
        var out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true, "UTF-8"));
        try {
            // The first goal's start check adds and removes other while the selector is ticking.
            // Removing other once before any tick must log nothing, so only changes made during
            // the tick are reported.
            g.m_25352_(0, new Goal() {
                public boolean m_8036_() {
                    g.m_25352_(1, other);
                    g.m_25363_(other);
                    return false;
                }
            });
            g.m_25363_(other);
            assertEquals(0, out.size());
            h.level.m_7967_(m);
            // Adding the mob and ticking once runs that start check.
            h.tick(1);
        } finally {
            System.setErr(err);
            m.m_146870_();
        }
        String log = out.toString("UTF-8");
        // Both operation names and a Throwable stack trace must appear in the log.
        assertTrue(log.contains("中 addGoal") && log.contains("中 removeGoal") && log.contains("Throwable"), log);
    }

    @Test
    void pauseTimeShiftsRunningReloadOnly() throws Exception {
        Host h = host();
        var mc = Minecraft.m_91087_();
        var d = IGunOperator.fromLivingEntity(h.player).getDataHolder();
        try {
            // A reload started at 10000 must move forward by at least the 50 ms spent paused. -1
            // means no reload and must stay -1.
            for (long start : new long[]{10000, -1}) {
                d.reloadTimestamp = start;
                // Opening a screen, ticking, waiting 50 ms, then closing it and ticking again
                // frames one pause.
                mc.m_91152_(new Screen(Component.m_237113_("pause")) {});
                h.tick(1);
                Thread.sleep(50);
                mc.m_91152_(null);
                h.tick(1);
                assertTrue(start < 0 ? d.reloadTimestamp == -1 : d.reloadTimestamp >= start + 50);
            }
        } finally {
            d.reloadTimestamp = -1;
            mc.m_91152_(null);
        }
    }
}
