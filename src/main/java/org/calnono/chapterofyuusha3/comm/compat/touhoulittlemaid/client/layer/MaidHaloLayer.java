/*
 * Client-only halo layer for maids drawn with the Bedrock model; the constructor passes a parent
 * renderer typed to EntityMaid and BedrockModel on to RenderLayer.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer;

import com.github.tartaricacid.touhoulittlemaid.client.model.BedrockModel;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * 女仆光环渲染层
 */
@OnlyIn(Dist.CLIENT)
public class MaidHaloLayer extends RenderLayer<EntityMaid, BedrockModel<EntityMaid>> {
    /**
     * The parent must render EntityMaid with a BedrockModel to match the layer's generic types, so
     * getParentModel yields that BedrockModel.
     */
    public MaidHaloLayer(RenderLayerParent<EntityMaid, BedrockModel<EntityMaid>> renderer) {
        super(renderer);
    }
}
