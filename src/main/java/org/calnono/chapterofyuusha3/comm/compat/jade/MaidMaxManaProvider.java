/*
 * A Jade entity tooltip provider that appends a 最大法力值 line with a maid's maximum mana from Iron's
 * Spellbooks' attribute.
 */
package org.calnono.chapterofyuusha3.comm.compat.jade;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.utils.TextBuilder;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/**
 * 显示女仆的最大法力值 (Iron's Spellbooks)
 */
public enum MaidMaxManaProvider implements IEntityComponentProvider {
    INSTANCE;

    /**
     * Jade identifies the provider by this uid, so it must stay unique among providers.
     */
    private static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(ChapterOfYuusha3Core.MODID, "maid_max_mana");

    @Override
    public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
        // Other entities pass through untouched.
        if (!(accessor.getEntity() instanceof EntityMaid maid)) return;
        AttributeInstance maxMana = maid.m_21051_(AttributeRegistry.MAX_MANA.get());
        // A maid without the attribute instance gets no line.
        if (maxMana == null) return;
        // The cast truncates the fraction, so 150.9 shows as 150.
        tooltip.add(TextBuilder.keyValue("最大法力值", (int) maxMana.m_22135_()).build());
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }
}
