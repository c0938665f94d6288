/*
 * Tests the mod's items on a fresh host per test. start() records absorption and maxEntityCount,
 * and clean() undoes what a test may change: hand items, curios slots, health, a guest player and
 * spawned entities. Most tests spawn Summoned or Iron servants beside the player through mob() and
 * add(), use items directly or through use(), and read the outcome from the last message sent to
 * the host player. The Tesseract tests also follow its storage file on disk through save ticks and
 * a server restart.
 */
package org.calnono.chapterofyuusha3.item;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.calnono.chapterofyuusha3.config.core.ItemConfig.EsotericTesseract.*;
import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import io.redspace.ironsspellbooks.entity.mobs.MagicSummon;
import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.host.Host;
import net.minecraftforge.registries.ForgeRegistries;
import org.calnono.chapterofyuusha3.api.mixin.IPreventDamageReduction;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemManager;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.SophisticatedBackpacksItems;
import org.calnono.chapterofyuusha3.comm.init.*;
import org.calnono.chapterofyuusha3.config.core.ItemConfig.UniversalUnequip;

import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.CuriosApi;
/** Items: registration, tooltips, removal tool, universal unequip, Esoteric Tesseract, curios worn via the Curios inventory. */
class ItemsTest {
    /**
     * A pathfinder mob that keeps its summoner in a plain field, giving the Tesseract a second
     * kind of owned servant besides Summoned.
     */
    static class Iron extends PathfinderMob implements MagicSummon {
        LivingEntity s;
        Iron(EntityType<Iron> t, Level l) { super(t, l); }
        public LivingEntity getSummoner() { return s; }
        public void setSummoner(LivingEntity e) { s = e; }
    }
    /**
     * Both types are registered under the t5 namespace when the class loads, before any test
     * spawns them.
     */
    static final EntityType<Summoned> MOB = type("m", Summoned::new);
    static final EntityType<Iron> IRON = type("i", Iron::new);
    /**
     * Everything spawned, including entities returned by release(), which may be null, so clean()
     * can discard them.
     */
    final List<Entity> spawned = new ArrayList<>();
    Host h;
    ServerPlayer guest;
    /**
     * The host player's absorption at start. Curios worn in the tests change it, so clean()
     * restores it.
     */
    float absorption;
    int max;

    @BeforeEach void start() throws Exception {
        h = Host.start(Files.createTempDirectory(Path.of(""), "game"));
        absorption = h.player.m_6103_();
        max = maxEntityCount;
    }

    @AfterEach void clean() {
        maxEntityCount = max;
        h.player.m_20260_(false);
        h.player.m_21008_(MAIN_HAND, ItemStack.f_41583_);
        // Every curios slot is emptied and the player's cached curios state cleared, so items worn
        // in one test do not carry into the next.
        CuriosApi.getCuriosInventory(h.player).resolve().get().getCurios().values().forEach(c -> {
            for (int i = 0; i < c.getSlots(); i++) c.getStacks().setStackInSlot(i, ItemStack.f_41583_);
        });
        CuriosItemManager.clearEntityCache(h.player);
        h.player.m_21153_(h.player.m_21233_());
        h.player.m_7911_(absorption);
        // The guest is removed only if still connected, because the removal test already
        // disconnects it.
        if (h.server.m_6846_().m_11314_().contains(guest)) h.server.m_6846_().m_11286_(guest);
        spawned.stream().filter(Objects::nonNull).forEach(Entity::m_146870_);
    }

    @Test void everyItemIsRegisteredInTheTabWithItsTooltip() {
        // The English lang file supplies the expected tooltip for each item.
        var en = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/chapter_of_yuusha_3_core/lang/en_us.json"))).getAsJsonObject();
        var tab = ModCreativeTabs.MAIN.get();
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
        var shown = tab.m_260957_().stream().map(ItemStack::m_41720_).toList();
        Stream.concat(ModItems.CORE_ITEMS.getEntries().stream(), SophisticatedBackpacksItems.ITEMS.getEntries().stream()).forEach(o -> {
            String name = o.getId().m_135815_();
            assertSame(o.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("chapter_of_yuusha_3_core", name)), name);
            assertTrue(shown.contains(o.get()), name);
            assertEquals(en.get("item.chapter_of_yuusha_3_core." + name + ".tooltip").getAsString(), tip(o.get(), new ItemStack(o.get()), 0));
        });
    }

    @Test void removalToolRemovesForOperatorsOnly() {
        Item tool = ModItems.ADMINISTRATOR_ENTITY_REMOVAL_TOOL.get();
        ItemStack s = new ItemStack(tool);
        guest();
        // Mobs 3, 5 and 20 blocks east of the player; the area use below reaches b but not far.
        Summoned a = mob(3, null), b = mob(5, null), far = mob(20, null);
        // Used by the guest, neither the direct use nor the area use with m_20260_ set removes
        // anything.
        tool.m_6880_(s, guest, a, MAIN_HAND);
        guest.m_20260_(true);
        use(guest, s, 0);
        assertSame(a, h.level.m_8791_(a.m_20148_()));
        // Aimed at the host player itself, the tool refuses with a message.
        tool.m_6880_(s, h.player, h.player, MAIN_HAND);
        assertEquals("目标是OP不允许移除", last());
        tool.m_6880_(s, h.player, a, MAIN_HAND);
        assertNull(h.level.m_8791_(a.m_20148_()));
        assertTrue(last().endsWith(" 已被移除"));
        // Used on a player, it disconnects that player with the removal reason.
        tool.m_6880_(s, h.player, guest, MAIN_HAND);
        assertEquals("被管理员实体移除工具移除", guest.f_8906_.getDisconnectReason().getString());
        assertFalse(h.server.m_6846_().m_11314_().contains(guest));
        h.player.m_20260_(true);
        // The area use removes only b, since a is already gone and far is out of reach, so the
        // message counts 1.
        use(h.player, s, 0);
        assertEquals("已移除 1 个实体", last());
        assertNull(h.level.m_8791_(b.m_20148_()));
        assertSame(far, h.level.m_8791_(far.m_20148_()));
    }

    @Test void universalUnequipTakesOffCuriosAndArmourAsConfigured() {
        Item tool = ModItems.UNIVERSAL_UNEQUIP.get(), curio = ModItems.CY3_EXCESSIVE_TREATMENT.get();
        var inventory = h.player.m_150109_().f_35974_;
        List<String> got = new ArrayList<>();
        try {
            // Run 0 has the tool and armor on, so the curio and two armor pieces land in the
            // inventory, giving 3. Run 1 has armor off, so only the curio moves, giving 1. Run 2
            // disables the tool, which returns PASS, moves nothing, and leaves the curio worn.
            for (int run = 0; run < 3; run++) {
                UniversalUnequip.enabled = run < 2;
                UniversalUnequip.armorEnabled = run == 0;
                Summoned m = mob(1, null);
                wear(m, "charm", curio);
                for (var slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.FEET)) m.m_8061_(slot, new ItemStack(Items.f_42455_));
                Collections.fill(inventory, ItemStack.f_41583_);
                var result = tool.m_6880_(new ItemStack(tool), h.player, m, MAIN_HAND);
                // Each run records the result, the item count in the inventory and whether the
                // curio is still worn, so all three cases compare in one assertion.
                got.add(result + " " + inventory.stream().mapToInt(ItemStack::m_41613_).sum() + " " + CuriosItemManager.hasCuriosItem(m, curio));
            }
        } finally {
            UniversalUnequip.enabled = UniversalUnequip.armorEnabled = true;
            Collections.fill(inventory, ItemStack.f_41583_);
        }
        assertEquals(List.of("SUCCESS 3 false", "SUCCESS 1 false", "PASS 0 true"), got);
        assertTrue(last().endsWith(" 已被卸下 1 件装备"));
    }

    @Test void tesseractCapturesOwnServantsAndReleasesOldestFirst() {
        Item item = ModItems.ESOTERIC_TESSERACT.get();
        ItemStack s = new ItemStack(item);
        h.player.m_21008_(MAIN_HAND, s);
        // g is the player's servant 2 blocks away, stranger belongs to another mob, and far is
        // owned but 20 blocks out. i is an owned Iron 3 blocks out.
        Summoned g = mob(2, h.player), stranger = mob(2, MOB.m_20615_(h.level)), far = mob(20, h.player);
        Iron i = add(IRON.m_20615_(h.level), 3);
        i.s = h.player;
        h.player.m_20260_(true);
        item.m_6880_(s, h.player, stranger, MAIN_HAND);
        assertEquals("捕捉失败：目标实体不是你的仆从", last());
        // While m_20320_ has linked g to stranger, capture fails and g stays in the world. After
        // m_8127_ the capture succeeds and g leaves the world.
        g.m_20329_(stranger);
        item.m_6880_(s, h.player, g, MAIN_HAND);
        assertEquals("捕捉失败：实体已死亡/存储已达上限", last());
        assertSame(g, h.level.m_8791_(g.m_20148_()));
        g.m_8127_();
        item.m_6880_(s, h.player, g, MAIN_HAND);
        assertEquals("捕捉成功", last());
        assertNull(h.level.m_8791_(g.m_20148_()));
        assertEquals("已容纳 1 个实体", tip(item, s, 2));
        // Using for useTick ticks with m_20260_ set collects owned servants in reach. i is taken
        // and stranger stays, so the store holds 2.
        use(h.player, s, useTick);
        assertEquals("共存有 2", last());
        assertNull(h.level.m_8791_(i.m_20148_()));
        assertNotNull(h.level.m_8791_(stranger.m_20148_()));
        // With the limit lowered to the 2 already stored, capturing far fails as full.
        maxEntityCount = 2;
        item.m_6880_(s, h.player, far, MAIN_HAND);
        assertEquals("捕捉失败：实体已死亡/存储已达上限", last());
        h.player.m_20260_(false);
        // With m_20260_ cleared, each use releases one servant in stored order. g comes out first,
        // still owned by the player and centred on the player's block on x. i follows with its
        // summoner restored.
        Summoned back = (Summoned) release(s, g);
        assertSame(h.player, back.getTrueOwner());
        assertEquals(h.player.m_20183_().m_123341_() + .5, back.m_20185_());
        assertSame(h.player, ((Iron) release(s, i)).s);
    }

    @Test void tesseractStorageFileOutlivesRestart() throws Exception {
        Item item = ModItems.ESOTERIC_TESSERACT.get();
        ItemStack s = new ItemStack(item);
        h.player.m_21008_(MAIN_HAND, s);
        h.player.m_20260_(true);
        item.m_6880_(s, h.player, mob(2, h.player), MAIN_HAND);
        // Storage is one file per storage_id under the world's data folder.
        Path dir = h.server.m_129843_(LevelResource.f_78182_).resolve("data/chapter_of_yuusha_3/tesseract/");
        Path file = dir.resolve(s.m_41783_().m_128342_("storage_id") + ".nbt");
        // Capture alone does not write the file. Advancing to the next multiple of 600 server
        // ticks does, because 600 - t % 600 ticks lands exactly on it.
        assertFalse(Files.exists(file));
        h.tick(600 - h.server.m_129921_() % 600);
        assertTrue(Files.exists(file));
        UUID id = UUID.randomUUID();
        // A two-byte file under a fresh id is bound to a second stack. Capture into that store
        // fails, and the next save leaves the file at its 2 bytes.
        Path unreadable = Files.write(dir.resolve(id + ".nbt"), new byte[]{10, 0});
        ItemStack t = new ItemStack(item);
        t.m_41784_().m_128362_("storage_id", id);
        h.player.m_21008_(MAIN_HAND, t);
        item.m_6880_(t, h.player, mob(2, h.player), MAIN_HAND);
        assertEquals("捕捉失败：实体已死亡/存储已达上限", last());
        h.tick(600);
        assertEquals(2, Files.size(unreadable));
        h.player.m_20260_(false);
        // Releasing the only stored servant empties the store, and the next save deletes its file.
        LivingEntity back = (LivingEntity) release(s, spawned.get(0));
        h.tick(600);
        assertFalse(Files.exists(file));
        h.player.m_20260_(true);
        item.m_6880_(s, h.player, back, MAIN_HAND);
        // Stopping the host writes the recaptured servant's file without waiting for a save tick.
        // start() then brings up a new host, where the release sets the new player as owner.
        h.stop();
        assertTrue(Files.exists(dir.resolve(s.m_41783_().m_128342_("storage_id") + ".nbt")));
        start();
        assertSame(h.player, ((Summoned) release(s, back)).getTrueOwner());
    }

    @Test void lifeLimiterCapsHealthUntilRemoved() {
        guest();
        Summoned m = mob(0, null), other = mob(0, null);
        // Four entities, two players and two mobs, each wear one Life Limiter.
        for (var e : List.of(h.player, guest, m, other)) wear(e, "charm", ModItems.LIFE_LIMITER.get());
        assertTrue(CuriosItemManager.hasCuriosItem(h.player, ModItems.LIFE_LIMITER.get()));
        // health() sets 15 and reads back, so 1 means the cap holds and 15 means there is none.
        assertEquals(1, health(h.player));
        wear(h.player, "charm", null);
        assertFalse(CuriosItemManager.hasCuriosItem(h.player, ModItems.LIFE_LIMITER.get()));
        assertEquals(15, health(h.player));
        // The guest leaving and m being discarded lift their caps. other stays capped at 1 until
        // the server-stopped event.
        h.server.m_6846_().m_11286_(guest);
        m.m_146870_();
        assertEquals(30, health(guest) + health(m));
        assertEquals(1, health(other));
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(h.server));
        assertEquals(15, health(other));
    }

    @Test void warMageRingIsUniqueAndAddsManaRegeneration() {
        var regen = io.redspace.ironsspellbooks.api.registry.AttributeRegistry.MANA_REGEN.get();
        double base = h.player.m_21133_(regen);
        Item ring = ModItems.WAR_MAGE_RING.get();
        // The equip command runs twice, but mana regen rises by a factor of 1.2 only once, so the
        // ring counts once.
        for (int k = 0; k < 2; k++) h.chat("/cy3 admin curios equip chapter_of_yuusha_3_core:war_mage_ring");
        assertEquals(base * 1.2, h.player.m_21133_(regen), 1e-9);
        assertEquals("每1点魔法抵挡: 0.5", tip(ring, new ItemStack(ring), 1));
    }

    @Test void emberGleamExcessiveTreatmentDamageFlag() {
        // servant is owned by the player and victim has no owner.
        Summoned servant = mob(0, h.player), victim = mob(0, null);
        wear(h.player, "necklace", ModItems.EMBER_NIGHT_GLEAM.get());
        wear(h.player, "belt", ModItems.CY3_EXCESSIVE_TREATMENT.get());
        wear(h.player, "body", ModItems.PREVENT_DAMAGE_REDUCTION.get());
        // Only the servant's hit on the victim sets the bypass flag, not the victim's hit on the
        // servant.
        assertTrue(hit(victim, servant));
        assertFalse(hit(servant, victim));
        h.player.m_21153_(h.player.m_21233_());
        // A heal of 6 at full health adds exactly 6 absorption.
        h.player.m_5634_(6);
        assertEquals(absorption + 6, h.player.m_6103_());
        var flag = (IPreventDamageReduction) h.player;
        // The flag follows the body curio: set while it is worn and cleared once it is removed.
        assertTrue(flag.isCy3$preventDamageReduction());
        wear(h.player, "body", null);
        assertFalse(flag.isCy3$preventDamageReduction());
    }

    static <T extends Entity> EntityType<T> type(String id, EntityType.EntityFactory<T> f) {
        EntityType<T> t = EntityType.Builder.m_20704_(f, MobCategory.MISC).m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("t5", id), t);
        return t;
    }

    private void guest() {
        guest = new ServerPlayer(h.server, h.level, new GameProfile(UUID.randomUUID(), "Guest"));
        h.server.m_6846_().placeNewPlayer(guest);
    }

    /**
     * Spawns a Summoned owned by owner, with null for none, dx blocks east of the player.
     */
    private Summoned mob(double dx, LivingEntity owner) {
        Summoned m = MOB.m_20615_(h.level);
        m.setTrueOwner(owner);
        return add(m, dx);
    }

    private <T extends Entity> T add(T e, double dx) {
        e.m_6034_(h.player.m_20185_() + dx, h.player.m_20186_(), h.player.m_20189_());
        h.level.m_7967_(e);
        spawned.add(e);
        return e;
    }

    private void use(ServerPlayer p, ItemStack s, int ticks) {
        p.m_21008_(MAIN_HAND, s);
        // One tick after putting the stack in hand, then the use, then the given number of ticks
        // so a held use such as useTick can finish.
        h.tick(1);
        p.f_8941_.m_6261_(p, h.level, s, MAIN_HAND);
        h.tick(ticks);
    }

    private Entity release(ItemStack s, Entity stored) {
        use(h.player, s, useTick);
        assertEquals("成功提取仆从", last());
        // The released entity is found by the stored entity's UUID, so release must keep that
        // UUID.
        Entity e = h.level.m_8791_(stored.m_20148_());
        spawned.add(e);
        return e;
    }

    private String tip(Item item, ItemStack s, int line) {
        List<Component> tip = new ArrayList<>();
        item.m_7373_(s, h.level, tip, () -> false);
        return tip.get(line).getString();
    }

    /**
     * Sets health to 15 and returns what remains, which exposes any cap.
     */
    private static float health(LivingEntity e) { e.m_21153_(15); return e.m_21223_(); }

    private static void wear(LivingEntity e, String slot, Item item) {
        // null clears slot 0 of the named slot; otherwise a new stack of the item is placed.
        CuriosApi.getCuriosInventory(e).resolve().get().getStacksHandler(slot).get().getStacks()
                .setStackInSlot(0, item == null ? ItemStack.f_41583_ : new ItemStack(item));
    }

    private static boolean hit(LivingEntity victim, Entity attacker) {
        // A fresh source per call, so the returned flag reflects only this 1-point hit.
        DamageSource source = new DamageSource(new DamageType("mob", 0.1F, Set.of()), attacker);
        victim.m_6469_(source, 1);
        return source.revelationfix$isBypassAll();
    }

    private String last() { return h.player.receivedMessages.get(h.player.receivedMessages.size() - 1).getString(); }
}
