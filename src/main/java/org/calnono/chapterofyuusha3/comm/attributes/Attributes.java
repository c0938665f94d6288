/*
 * Registers the mod's attributes through a deferred register and adds the excessive treatment
 * attribute to every living entity type that lacks it, so any living entity can read it. register
 * must receive the mod event bus. Both the register and the modification listener hang off that
 * bus.
 */
package org.calnono.chapterofyuusha3.comm.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

/**
 * The mod's own attributes.
 */
public class Attributes {
    /**
     * Entries are only created once this register is attached to a bus in register.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, ChapterOfYuusha3Core.MODID);

    /**
     * 过量治疗: the share of healing above max health that becomes absorption (see
     * LivingEntityMixin).
     */
    public static final RegistryObject<Attribute> EXCESSIVE_TREATMENT = ATTRIBUTES.register("excessive_treatment",
            () -> new RangedAttribute("attribute.name." + ChapterOfYuusha3Core.MODID + ".excessive_treatment", 0.0, 0.0, 1024.0).m_22084_(true));

    public static void register(IEventBus modBus) {
        ATTRIBUTES.register(modBus);
        // The listener adds EXCESSIVE_TREATMENT to the entity types. It only works if the register
        // above has already been attached.
        modBus.addListener(Attributes::onAttributeModification);
    }

    /**
     * LivingEntityMixin reads the attribute from every living entity, so every type gets it.
     */
    private static void onAttributeModification(EntityAttributeModificationEvent event) {
        for (EntityType<? extends LivingEntity> type : event.getTypes()) {
            // The has check keeps a type that already carries the attribute from being given a
            // second instance.
            if (!event.has(type, EXCESSIVE_TREATMENT.get())) {
                event.add(type, EXCESSIVE_TREATMENT.get());
            }
        }
    }
}
