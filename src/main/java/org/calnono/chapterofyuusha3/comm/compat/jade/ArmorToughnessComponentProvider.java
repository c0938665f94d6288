/*
 * A Jade entity tooltip provider that appends one 盔甲韧性 line to a living entity's tooltip. The line
 * shows the value of the attribute read from that entity, formatted to one decimal place.
 */
package org.calnono.chapterofyuusha3.comm.compat.jade;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.utils.TextBuilder;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/**
 * 显示实体的盔甲韧性
 */
public enum ArmorToughnessComponentProvider implements IEntityComponentProvider {
    INSTANCE;

    /**
     * Jade identifies the provider by this uid, so it must stay unique among providers.
     */
    private static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(ChapterOfYuusha3Core.MODID, "armor_toughness");

    @Override
    public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
        // Entities without the attribute get no line.
        if (!(accessor.getEntity() instanceof LivingEntity living)) return;
        AttributeInstance toughness = living.m_21051_(Attributes.f_22285_);
        if (toughness == null) return;
        // One decimal place with half-up rounding: 12.25 shows as 12.3, and 8 shows as 8.0.
        tooltip.add(TextBuilder.keyValue("盔甲韧性", "%.1f".formatted(toughness.m_22135_())).build());
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }
}
