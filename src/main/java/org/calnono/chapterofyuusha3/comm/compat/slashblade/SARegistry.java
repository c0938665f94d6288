package org.calnono.chapterofyuusha3.comm.compat.slashblade;

import net.minecraftforge.eventbus.api.IEventBus;

/**
 * SlashBlade slash arts of the mod. No slash art is defined yet, so no register is attached.
 */
public class SARegistry {
    public static void init(IEventBus modBus) {
    }
}
