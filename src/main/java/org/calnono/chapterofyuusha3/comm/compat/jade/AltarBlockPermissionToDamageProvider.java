/*
 * A Jade block tooltip provider, registered under its own uid, that adds no lines to the tooltip.
 */
package org.calnono.chapterofyuusha3.comm.compat.jade;

import net.minecraft.resources.ResourceLocation;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/**
 * 召唤祭坛 (Summoning Rituals) 的方块提示
 */
public enum AltarBlockPermissionToDamageProvider implements IBlockComponentProvider {
    INSTANCE;

    /**
     * Jade identifies the provider by this uid, so it must differ from every other provider's.
     */
    private static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(ChapterOfYuusha3Core.MODID, "altar_block_permission_to_damage");

    /**
     * Leaves the tooltip as it was for every block this provider is attached to.
     */
    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {

    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }
}
