/** Stand-in for Moonstone's Items (not served by any registry): its item register with the entries this mod reads. */
package com.moonstone.moonstonemod.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Items {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "moonstone");
    public static final RegistryObject<Item> fermentation = REGISTRY.register("fermentation", com.moonstone.moonstonemod.item.TheNecora.fermentation::new);
}
