/*
 * Checks LivingEntity behaviour on a started host. Covers surplus healing turned into capped
 * absorption, the War Mage Ring paying for lost health with mana, NaN absorption, and attributes
 * zeroed while a watched attribute is 0. The static helpers host(), living(), mob() and wear() are
 * shared with GameMixinsPlayerTest. mob() builds its entity type once and reuses it.
 */
package org.calnono.chapterofyuusha3.game;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.host.Host;
import org.calnono.chapterofyuusha3.comm.attributes.Attributes;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.config.core.*;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

/** LivingEntityMixin: overflow healing, War Mage Ring, NaN absorption, attribute punishment. */
class GameMixinsTest {
    /**
     * Built lazily by mob() on first use and then reused for every mob.
     */
    private static EntityType<Mob> type;

    static Host host() throws Exception { return Host.start(Files.createTempDirectory(Path.of(""), "game")); }

    static <T extends LivingEntity> T living(Host h, EntityType<T> t) {
        // Default attributes, including EXCESSIVE_TREATMENT, are registered before the entity is
        // created, so the attribute instance the tests read exists.
        DefaultAttributes.put(t, LivingEntity.m_21183_().m_22268_(Attributes.EXCESSIVE_TREATMENT.get()).m_22265_());
        return t.m_20615_(h.level);
    }

    static Mob mob(Host h) {
        if (type == null) type = EntityType.Builder.<Mob>m_20704_(Mob::new, MobCategory.MONSTER).m_20712_("t8");
        return living(h, type);
    }

    static void wear(LivingEntity e, ItemStack s) {
        // Puts the stack in slot 0 of the charm slot; an empty stack takes it off.
        CuriosApi.getCuriosInventory(e).resolve().get().getCurios().get("charm").getStacks().setStackInSlot(0, s);
    }

    @Test
    void overflowHealingBecomesCappedAbsorption() throws Exception {
        Mob m = mob(host());
        double limit = AttributeConfig.CY3$ExcessiveTreatment.limit;
        try {
            // With limit 0.5 and the attribute at 1, a heal of 6 on a full mob goes entirely to
            // absorption. A further heal of 20 stops at 15.
            AttributeConfig.CY3$ExcessiveTreatment.limit = 0.5;
            m.m_21051_(Attributes.EXCESSIVE_TREATMENT.get()).m_22100_(1);
            m.m_5634_(6);
            assertEquals(6, m.m_6103_());
            assertEquals(20, m.m_21223_());
            m.m_5634_(20);
            assertEquals(15, m.m_6103_());
            // NaN absorption must be stored as 0.
            m.m_7911_(Float.NaN);
            assertEquals(0, m.m_6103_());
            // Limit 0 turns overflow absorption off.
            AttributeConfig.CY3$ExcessiveTreatment.limit = 0;
            m.m_5634_(6);
            assertEquals(0, m.m_6103_());
        } finally {
            AttributeConfig.CY3$ExcessiveTreatment.limit = limit;
        }
    }

    @Test
    void warMageRingPaysLostHealthWithMana() throws Exception {
        Host h = host();
        Mob m = mob(h);
        float per = CuriosConfig.WarMageRing.damageResistancePerMana;
        try {
            // At 0.5 per mana, 10 mana covers 5 of the 8 damage, so a mob at 20 ends at 20 - 8 + 5
            // = 17 with no mana left.
            CuriosConfig.WarMageRing.damageResistancePerMana = 0.5F;
            wear(m, new ItemStack(ModItems.WAR_MAGE_RING.get()));
            MagicData.getPlayerMagicData(m).setMana(10);
            m.m_6469_(m.m_269291_().m_269075_(h.player), 8);
            assertEquals(17, m.m_21223_());
            assertEquals(0, MagicData.getPlayerMagicData(m).getMana());
            wear(m, ItemStack.f_41583_);
        } finally {
            CuriosConfig.WarMageRing.damageResistancePerMana = per;
        }
    }

    @Test
    void zeroMonitoredAttributeZeroesPunishedOnesUntilRaised() throws Exception {
        Host h = host();
        Map<Attribute, List<Attribute>> old = AttributeConfig.attributePunishment;
        AttributeInstance armor = h.player.m_21051_(f_22284_), dmg = h.player.m_21051_(f_22281_);
        double base = armor.m_22115_();
        var msgs = h.player.receivedMessages;
        int from = msgs.size();
        try {
            // A single rule: while the first attribute is 0, the listed one is zeroed.
            AttributeConfig.attributePunishment = Map.of(f_22284_, List.of(f_22281_));
            armor.m_22100_(0);
            // After 40 ticks the punished value is 0 and exactly one warning was sent, not one per
            // tick.
            h.tick(40);
            assertEquals(0, dmg.m_22135_());
            assertEquals(1, msgs.subList(from, msgs.size()).stream().filter(c -> c.getString().contains("属性为0导致")).count());
            // Raising the watched value to 1 brings the punished value back to its base within 20
            // ticks.
            armor.m_22100_(1);
            h.tick(20);
            assertEquals(dmg.m_22115_(), dmg.m_22135_());
        } finally {
            AttributeConfig.attributePunishment = old;
            armor.m_22100_(base);
        }
    }
}
