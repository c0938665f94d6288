/*
 * Exercises the mod's common config on a freshly started host. Each test calls start() to get a
 * temporary game folder, the COMMON ModConfig and the text written to disk, and keeps that text in
 * orig. Tests change settings through load(), which swaps in edited text and reparses it, or by
 * writing the file directly, and then check the static fields the config classes fill. Each test
 * that edits the file or shared static state restores it from orig in a finally block, so later
 * tests in the same JVM start from the written defaults.
 */
package org.calnono.chapterofyuusha3.config;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.*;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.host.Host;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.config.core.*;
import org.calnono.chapterofyuusha3.config.core.CuriosConfig.WarMageRing;
import org.calnono.chapterofyuusha3.config.ftbquests.FtbQuestsConfig;
import org.calnono.chapterofyuusha3.config.ftbquests.FtbQuestsConfig.TriStateOption;
import org.calnono.chapterofyuusha3.config.ironsspellbooks.MobEffectsConfig.TrueInvisibility;
import org.junit.jupiter.api.Test;

/** The common config file: written with its sections, read on the next load, synced to clients, configs found and reloaded by name. */
class ConfigTest {
    private Host h;
    private ModConfig c;
    private Path f;
    private String orig;
    /**
     * Players placed by login(), kept so the sync test can remove each of them afterwards.
     */
    private final List<ServerPlayer> in = new ArrayList<>();

    private void start() throws IOException {
        // Each call gets its own new temporary folder under the working directory, so the config
        // file read next is the one this host wrote.
        h = Host.start(Files.createTempDirectory(Path.of(""), "game"));
        c = FMLJavaModLoadingContext.get().getContainer().getConfigs().get(ModConfig.Type.COMMON);
        f = h.gameDir.resolve("config").resolve(c.getFileName());
        orig = Files.readString(f);
    }

    private void load(String s) throws IOException {
        // Writing to a sibling file first and then moving it with ATOMIC_MOVE keeps the config
        // from ever being seen half-written. REPLACE_EXISTING is needed because the file already
        // exists.
        Files.move(Files.writeString(f.resolveSibling("t4.tmp"), s), f, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        c.load(f.getParent());
    }

    private void login(String name) {
        ServerPlayer p = new ServerPlayer(h.server, h.level, new GameProfile(UUID.randomUUID(), name));
        // clientPlayer is set before the player is placed, so anything sent to the client during
        // the join goes to this player.
        in.add(NetworkRegistry.clientPlayer = p);
        h.server.m_6846_().placeNewPlayer(p);
    }

    private static float onClient(List<Runnable> got) {
        // The field is reset to 0.5 first, so a returned 2.0 can only come from a queued task. The
        // list is copied and cleared before running, and exactly one task must have been queued.
        WarMageRing.damageResistancePerMana = 0.5F;
        List<Runnable> run = List.copyOf(got);
        got.clear();
        run.forEach(Runnable::run);
        assertEquals(1, run.size());
        return WarMageRing.damageResistancePerMana;
    }

    @Test
    void fileWrittenWithDefaultsAndReadOnNextStart() throws Exception {
        start();
        // Each fragment must appear verbatim in the generated file, including the section comments
        // and key defaults. A missing fragment is used as the failure message.
        for (String s : List.of("#勇者之章3核心配置\n[coreSettings]", "#限制玩家连续使用物品的间隔\n\tuseCooldown = 1", "fixSettings = {}",
                "[coreSettings.attributeSettings.excessiveTreatment]", "[coreSettings.curiosSettings.warMageRing]", "[coreSettings.itemSettings.esoteric_tesseract]",
                "#FTB任务相关配置\n[ftbQuestsSettings]", "celestialForgeCompat = \"DEFAULT\"", "[irons_spellbooks.mobEffectSettings.true_invisibility]",
                "enhanced_invisibility_enabled = false", "#灵灾配置\n[malum]", "[malum.itemsSettings.malum_scythe_item]"))
            assertTrue(orig.contains(s), s);
        try {
            // An int, a boolean and an enum stored as a quoted string are changed, so one reload
            // shows each kind parsed into its static field.
            load(orig.replace("useCooldown = 1", "useCooldown = 5").replace("enhanced_invisibility_enabled = false", "enhanced_invisibility_enabled = true")
                    .replace("\"DEFAULT\"", "\"TRUE\""));
            assertEquals(5, CoreConfig.useCooldown);
            assertTrue(TrueInvisibility.enhancedInvisibilityEnabled);
            assertEquals(TriStateOption.TRUE, FtbQuestsConfig.celestialForgeCompat);
        } finally {
            // Restoring orig here keeps later tests on defaults even if an assertion fails. The
            // check after it shows that the reload brings useCooldown back to 1.
            load(orig);
        }
        assertEquals(1, CoreConfig.useCooldown);
    }

    @Test
    void failedValidationAndUnknownAttributeIdsAreLogged() throws Exception {
        start();
        // A CLIENT config named t4 whose validate always returns false, so the next load must log
        // a failure carrying that name.
        IConfig bad = new BaseConfig("t4", IConfig.ConfigType.CLIENT) {
            protected void initConfig(ForgeConfigSpec.Builder b) {}
            public void loadConfig() {}
            public boolean validate() { return false; }
        };
        ConfigManager.registerConfig(bad);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is redirected to a UTF-8 buffer with autoflush, so the logged Chinese text
        // can be matched. The original stream is restored in finally.
        System.setErr(new PrintStream(log, true, UTF_8));
        try {
            // One entry has a valid key with one known and one unknown target, and another has an
            // unknown key. Only the known key-to-known-target pair survives, and each unknown id
            // gets its own log line.
            load(orig.replace("attributePunishment = []", "attributePunishment = ["
                    + "\"minecraft:generic.armor=minecraft:generic.attack_damage, nope:x\", \"nope:y=minecraft:generic.armor\"]"));
            assertEquals(Map.of(Attributes.f_22284_, List.of(Attributes.f_22281_)), AttributeConfig.attributePunishment);
            for (String s : List.of("配置验证失败: t4", "未知属性: nope:x", "未知属性: nope:y")) assertTrue(log.toString(UTF_8).contains(s), s);
        } finally {
            System.setErr(err);
            // CONFIG_REGISTRY is private, so reflection is used to take t4 back out of the CLIENT
            // list. Left in, it would fail validation on every later load.
            var reg = ConfigManager.class.getDeclaredField("CONFIG_REGISTRY");
            reg.setAccessible(true);
            ((Map<?, List<?>>) reg.get(null)).get(IConfig.ConfigType.CLIENT).remove(bad);
            load(orig);
        }
    }

    @Test
    void syncSendsServerValuesToClients() throws Exception {
        start();
        List<Runnable> got = Collections.synchronizedList(new ArrayList<>());
        NetworkRegistry.clientWork = got::add;
        try {
            login("Alex");
            assertTrue(got.isEmpty());
            try (FileChannel ch = FileChannel.open(f, StandardOpenOption.WRITE)) {
                // The file is overwritten in place without truncating, and the watcher is left to
                // notice the change. Each replacement has the same length as the text it replaces,
                // so the new content ends exactly where the old did.
                ch.write(ByteBuffer.wrap(orig.replace("Enabled = false", "Enabled = true ").replace("Mana = 0.5", "Mana = 2.0").getBytes(UTF_8)));
            }
            // Waits at most 100 × 50 ms, about five seconds, for the reload to queue a client
            // task.
            for (int i = 0; i < 100 && got.isEmpty(); i++) Thread.sleep(50);
            assertEquals(2.0F, onClient(got));
            // A player who joins after the change must also receive one task carrying the server's
            // 2.0.
            login("Steve");
            assertEquals(2.0F, onClient(got));
            List<Component> tip = new ArrayList<>();
            // The tooltip is built after the synced tasks ran, so its last line shows the new
            // value.
            ModItems.WAR_MAGE_RING.get().m_7373_(new ItemStack(ModItems.WAR_MAGE_RING.get()), h.level, tip, () -> false);
            assertEquals("每1点魔法抵挡: 2.0", tip.get(tip.size() - 1).getString());
        } finally {
            // Undoes what login() changed and removes each joined player before the file is
            // reloaded.
            NetworkRegistry.clientWork = Runnable::run;
            NetworkRegistry.clientPlayer = h.player;
            in.forEach(h.server.m_6846_()::m_11286_);
            load(orig);
        }
    }

    @Test
    void configsFoundByNameAndReloadedFromSpec() throws Exception {
        start();
        assertInstanceOf(CoreConfig.class, ConfigManager.getConfig(CoreConfig.NAME));
        assertInstanceOf(FtbQuestsConfig.class, ConfigManager.getConfig(FtbQuestsConfig.NAME));
        // Null here, even though the file has curios settings; they sit inside the core section.
        assertNull(ConfigManager.getConfig("curios"));
        // Static fields are overwritten, one with null, without touching the file. reloadAll must
        // copy the spec values back, giving range 8 and DEFAULT.
        ItemConfig.EsotericTesseract.range = 99;
        FtbQuestsConfig.celestialForgeCompat = null;
        ConfigManager.reloadAll();
        assertEquals(8, ItemConfig.EsotericTesseract.range);
        assertEquals(TriStateOption.DEFAULT, FtbQuestsConfig.celestialForgeCompat);
    }
}
