/*
 * Declares each of the mod's items as a deferred registration in one register under the
 * "chapter_of_yuusha_3_core" namespace. The static fields below are filled in by the two register
 * overloads. The first time init is called, class initialization runs those field initializers
 * before init's body. So every entry is already queued in CORE_ITEMS when init attaches the
 * register to the mod event bus. Each RegistryObject only resolves to a real Item after that
 * registry event has fired.
 */
package org.calnono.chapterofyuusha3.comm.init;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CY3$ExcessiveTreatment;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.DrawPower;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.EmberNightGleam;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.ExcessiveTreatment;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.ForeverLove;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.LifeLimiter;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.MemorySensitiveAmulet;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.PreventDamageReduction;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.TaskExpert;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.WarMageRing;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.adaptation.AdvancedAdaptation;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.adaptation.BasicAdaptation;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.affix.Insulation;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.affix.RecoilAbsorber;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.moonstone.NineSwordBooks;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.refreshingcurio.ArcaneSpecialty;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.refreshingcurio.PowerOfTitans;
import org.calnono.chapterofyuusha3.comm.compat.ironsspellbooks.item.SpellBow;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.SophisticatedBackpacksItems;
import org.calnono.chapterofyuusha3.comm.item.AdministratorEntityRemovalTool;
import org.calnono.chapterofyuusha3.comm.item.BaseItem;
import org.calnono.chapterofyuusha3.comm.item.EsotericTesseract;
import org.calnono.chapterofyuusha3.comm.item.MaidIronsSpell;
import org.calnono.chapterofyuusha3.comm.item.UniversalUnequip;

/**
 * @program: ChapterOfYuusha3Core
 * @description: items registery
 */
public class ModItems {
    /**
     * Single deferred register shared by every field in this class. It is handed to the mod bus
     * once, in init.
     */
    public static final DeferredRegister<Item> CORE_ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "chapter_of_yuusha_3_core");

    /**
     * regist with supplier
     */
    private static RegistryObject<Item> register(String name, Supplier<Item> item) {
        // Used where the item needs arguments beyond its name, as with the BaseItem lambdas below.
        // The supplier runs later, during registration, not at this call.
        return CORE_ITEMS.register(name, item);
    }

    /**
     * regist with constructor taking the registry name
     */
    private static RegistryObject<Item> register(String name, Function<String, Item> constructor) {
        // The registry name itself is passed to the constructor. BaseItem stores it to build its
        // tooltip translation key, so the key always matches the registered id.
        return CORE_ITEMS.register(name, () -> constructor.apply(name));
    }

    /**
     * Must be called during mod construction, before the registry event fires; entries queued
     * after that are not registered. The backpack compat items are set up first, then this
     * register is attached.
     */
    public static void init(IEventBus modBus) {
        SophisticatedBackpacksItems.init(modBus);
        CORE_ITEMS.register(modBus);
    }

    /**
     * Each item below is registered under its string id. Its class receives the same string
     * through the Function overload.
     */
    public static final RegistryObject<Item> ADAPTATION = register("adaptation", BasicAdaptation::new);
    public static final RegistryObject<Item> ADVANCED_ADAPTATION = register("advanced_adaptation", AdvancedAdaptation::new);
    public static final RegistryObject<Item> CY3_EXCESSIVE_TREATMENT = register("cy3_excessive_treatment", CY3$ExcessiveTreatment::new);
    public static final RegistryObject<Item> EXCESSIVE_TREATMENT = register("excessive_treatment", ExcessiveTreatment::new);
    public static final RegistryObject<Item> LIFE_LIMITER = register("life_limiter", LifeLimiter::new);
    public static final RegistryObject<Item> SPELL_BOW = register("spell_bow", SpellBow::new);
    public static final RegistryObject<Item> PREVENT_DAMAGE_REDUCTION = register("prevent_damage_reduction", PreventDamageReduction::new);
    public static final RegistryObject<Item> POWER_OF_TITANS = register("power_of_titans", PowerOfTitans::new);
    public static final RegistryObject<Item> MEMORY_SENSITIVE_AMULET = register("memory_sensitive_amulet", MemorySensitiveAmulet::new);
    public static final RegistryObject<Item> UNIVERSAL_UNEQUIP = register("universal_unequip", UniversalUnequip::new);
    public static final RegistryObject<Item> TASK_EXPERT = register("task_expert", TaskExpert::new);
    public static final RegistryObject<Item> INSULATION = register("insulation", Insulation::new);
    public static final RegistryObject<Item> FOREVER_LOVE = register("forever_love", ForeverLove::new);
    public static final RegistryObject<Item> DRAW_POWER = register("draw_power", DrawPower::new);
    /**
     * Plain BaseItem with no subclass behaviour. It uses the same properties that BaseItem's
     * single-argument constructor builds, and repeats the id by hand, so both strings must be
     * changed together.
     */
    public static final RegistryObject<Item> TRUE_SIGHT_GEM = register("true_sight_gem", () -> new BaseItem(new Item.Properties().m_41487_(1), "true_sight_gem"));
    public static final RegistryObject<Item> RECOIL_ABSORBER = register("recoil_absorber", RecoilAbsorber::new);
    public static final RegistryObject<Item> MAID_IRONS_SPELL = register("maid_irons_spell", MaidIronsSpell::new);
    /**
     * Same pattern as TRUE_SIGHT_GEM: the id appears twice and the two copies must stay equal.
     */
    public static final RegistryObject<Item> MAID_ACCIDENTAL_HARM_AMULET = register("maid_accidental_harm_amulet", () -> new BaseItem(new Item.Properties().m_41487_(1), "maid_accidental_harm_amulet"));
    public static final RegistryObject<Item> WAR_MAGE_RING = register("war_mage_ring", WarMageRing::new);
    public static final RegistryObject<Item> ESOTERIC_TESSERACT = register("esoteric_tesseract", EsotericTesseract::new);
    public static final RegistryObject<Item> NINE_SWORD_BOOKS = register("nine_sword_books", NineSwordBooks::new);

    /**
     * Admin-only removal tool; its permission checks live in the item class.
     */
    public static final RegistryObject<Item> ADMINISTRATOR_ENTITY_REMOVAL_TOOL = register("administrator_entity_removal_tool", AdministratorEntityRemovalTool::new);
    public static final RegistryObject<Item> ARCANE_SPECIALTY = register("arcane_specialty", ArcaneSpecialty::new);
    public static final RegistryObject<Item> EMBER_NIGHT_GLEAM = register("ember_night_gleam", EmberNightGleam::new);
}
