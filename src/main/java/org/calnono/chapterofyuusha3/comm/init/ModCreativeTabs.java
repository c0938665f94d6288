/*
 * Registers one creative tab, "main", through a deferred register attached to the mod bus. Its
 * title is the translation key itemGroup.<modid> and its icon is a war mage ring stack. Its
 * contents come from a generator that adds each CORE_ITEMS entry to the tab output when the game
 * builds the tab.
 */
package org.calnono.chapterofyuusha3.comm.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

/**
 * The mod's creative tab, listing every item of ModItems.CORE_ITEMS in registration order.
 */
public class ModCreativeTabs {
    /**
     * Deferred register keyed on the vanilla creative tab registry and the mod id.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, ChapterOfYuusha3Core.MODID);

    /**
     * Icon and contents are given as lambdas, so ModItems entries are only resolved when the tab
     * is built, after the items are registered.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = CREATIVE_TABS.register("main", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup." + ChapterOfYuusha3Core.MODID))
            .m_257737_(() -> new ItemStack(ModItems.WAR_MAGE_RING.get()))
            .m_257501_((parameters, output) -> ModItems.CORE_ITEMS.getEntries()
                    .forEach(item -> output.m_246326_(item.get())))
            .m_257652_());

    /**
     * MAIN is only registered once this attaches CREATIVE_TABS to the mod bus.
     */
    public static void register(IEventBus modBus) {
        CREATIVE_TABS.register(modBus);
    }
}
