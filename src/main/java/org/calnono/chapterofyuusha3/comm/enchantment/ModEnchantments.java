package org.calnono.chapterofyuusha3.comm.enchantment;

import java.util.List;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

/**
 * The mod's enchantments. EventHandler forwards events to the ones implementing an
 * IEnchantment handler type.
 */
public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, ChapterOfYuusha3Core.MODID);

    public static void init(IEventBus modBus) {
        ENCHANTMENTS.register(modBus);
    }

    /**
     * The registered enchantments that implement the given handler type, in registration order.
     */
    public static <T> List<T> getHandlers(Class<T> handlerType) {
        return ENCHANTMENTS.getEntries().stream()
                .map(RegistryObject::get)
                .filter(handlerType::isInstance)
                .map(handlerType::cast)
                .toList();
    }
}
