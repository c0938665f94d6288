package org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

/**
 * Items for Sophisticated Backpacks, kept in their own register. No item is defined yet.
 */
public class SophisticatedBackpacksItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ChapterOfYuusha3Core.MODID);

    public static void init(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
