/*
 * Sets up the client-only magnet key binding and turns presses of it into a packet sent to the
 * server. init must be called with both buses: the mod bus gets the key-mapping registration, the
 * game bus gets the input handler. The input handler throttles packets with a static tick stamp.
 */
package org.calnono.chapterofyuusha3.comm.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.calnono.chapterofyuusha3.network.pack.client.MagnetUpdatePacket;
import org.calnono.chapterofyuusha3.utils.network.NetworkUtils;

/**
 * @program: ChapterOfYuusha3Core
 * @description: key binding registry
 */
@OnlyIn(Dist.CLIENT)
public class ModKeyBindings {

    /**
     * Category translation key, "category.chapter_of_yuusha_3_core.main".
     */
    private static final String CATEGORY = "category.%s.main".formatted("chapter_of_yuusha_3_core");

    /**
     * Default key and modifier are fixed here. The translation key comes out as
     * "key.chapter_of_yuusha_3_core.magnet".
     */
    public static final KeyMapping MAGNET_KEY = new KeyMapping(
            description("magnet"),
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            InputConstants.f_84822_,
            CATEGORY
    );

    /**
     * modEventBus receives RegisterKeyMappingsEvent; eventBus receives the per-key input events.
     */
    public static void init(IEventBus modEventBus, IEventBus eventBus) {
        eventBus.addListener(ModKeyBindings::onKeyInput);
        modEventBus.addListener(ModKeyBindings::registerKeyBindings);
    }

    @SubscribeEvent
    public static void registerKeyBindings(RegisterKeyMappingsEvent event) {
        event.register(MAGNET_KEY);
    }

    private static String description(String unlocalizedKey) {
        return "key.%s.%s".formatted("chapter_of_yuusha_3_core", unlocalizedKey);
    }

    /**
     * Integer.MIN_VALUE means no packet has been sent yet. The value is static, so it outlives a
     * change of the local player instance.
     */
    private static int lastTick = Integer.MIN_VALUE;

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        if (MAGNET_KEY.m_90859_()) {
            if (Minecraft.m_91087_().f_91074_ == null) {
                return;
            }

            // 20 tick cooldown; a newer player instance restarts its tick count
            if (lastTick > Minecraft.m_91087_().f_91074_.f_19797_ - 20 && lastTick <= Minecraft.m_91087_().f_91074_.f_19797_) {
                return;
            }

            NetworkUtils.sendToServer(new MagnetUpdatePacket());
            // Stamp is taken only after a packet goes out, so dropped presses do not extend the
            // cooldown.
            lastTick = Minecraft.m_91087_().f_91074_.f_19797_;
        }
    }
}
