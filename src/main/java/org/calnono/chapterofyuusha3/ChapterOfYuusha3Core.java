/*
 * Acts as the mod's entry point. Forge builds it with the loading context, and the constructor
 * wires the mod's modules to either the mod event bus or the global Forge bus before those buses
 * fire. Config comes first, then affixes, attributes, items, tabs, quest networking, server
 * commands, enchantments, effects, SlashBlade entries and the waystone handler. Client-only pieces
 * are split off: key-binding registration is added only on a client distribution, and client
 * commands and key bindings are set up inside the client setup event, which reads the mod bus from
 * a static field.
 */
package org.calnono.chapterofyuusha3;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.fml.loading.FMLLoader;

import org.calnono.chapterofyuusha3.comm.attributes.Attributes;
import org.calnono.chapterofyuusha3.comm.command.CY3Command;
import org.calnono.chapterofyuusha3.comm.command.CommandManager;
import org.calnono.chapterofyuusha3.comm.compat.champions.affix.AffixManager;
import org.calnono.chapterofyuusha3.comm.compat.ftbquests.network.FTBQuestsNetHandler;
import org.calnono.chapterofyuusha3.comm.compat.slashblade.SARegistry;
import org.calnono.chapterofyuusha3.comm.compat.waystones.WaystoneTeleportationRestrictionHandler;
import org.calnono.chapterofyuusha3.comm.effect.ModMobEffects;
import org.calnono.chapterofyuusha3.comm.enchantment.ModEnchantments;
import org.calnono.chapterofyuusha3.comm.init.ConfigInit;
import org.calnono.chapterofyuusha3.comm.init.ModCreativeTabs;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.comm.init.ModKeyBindings;
import org.calnono.chapterofyuusha3.network.ModNetwork;
import org.slf4j.Logger;

@Mod(ChapterOfYuusha3Core.MODID)
public class ChapterOfYuusha3Core {

    public static final String MODID = "chapter_of_yuusha_3_core";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Static so the client setup lambda, which runs after construction, can still reach the mod
     * bus; it is assigned once, in the constructor.
     */
    private static IEventBus modEventBus;

    public ChapterOfYuusha3Core(FMLJavaModLoadingContext context) {
        final FMLModContainer modContainer = context.getContainer();

        modEventBus = context.getModEventBus();

        final IEventBus forgeEventBus = MinecraftForge.EVENT_BUS;

        // Config setup runs before any of the registrations below.
        ConfigInit.init(modContainer);

        AffixManager.init();

        // 主事件总线
        Attributes.register(modEventBus);
        ModItems.init(modEventBus);
        ModCreativeTabs.register(modEventBus);
        FTBQuestsNetHandler.init();
        CommandManager.ServerInit();
        // Forge 事件总线
        forgeEventBus.addListener(CY3Command::registerServerCommands);
        // 客户端设置事件
        modEventBus.addListener(this::onClientSetup);
        // On a dedicated server this listener is never added, so key-binding registration only
        // happens on a client.
        if (FMLLoader.getDist().isClient()) modEventBus.addListener(ModKeyBindings::registerKeyBindings);
        // 网络注册
        modEventBus.addListener(ModNetwork::registerNetwork);
        ModEnchantments.init(modEventBus);
        ModMobEffects.init(modEventBus);
        SARegistry.init(modEventBus);
        WaystoneTeleportationRestrictionHandler.init();
    }

    private void onClientSetup(final FMLClientSetupEvent event) {
        // enqueueWork defers the body to the main thread after the parallel setup phase, so the
        // client commands and key bindings are attached to the Forge bus only once client setup is
        // reached.
        event.enqueueWork(() -> {
            final IEventBus forgeEventBus = MinecraftForge.EVENT_BUS;
            CommandManager.ClientInit();
            forgeEventBus.addListener(CY3Command::registerClientCommands);
            ModKeyBindings.init(modEventBus, forgeEventBus);
        });
    }
}
