/*
 * Client-only Odamane halo layer for maids on Gecko models; the constructor forwards the maid's
 * Gecko renderer to GeoLayerRenderer.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer;

import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.GeckoEntityMaidRenderer;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.renderers.geo.GeoLayerRenderer;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * 女仆 Odamane 光环渲染层 (Gecko 模型)
 */
@OnlyIn(Dist.CLIENT)
public class MaidOdamaneHaloGeckoLayer<T extends Mob> extends GeoLayerRenderer<T> {
    public MaidOdamaneHaloGeckoLayer(GeckoEntityMaidRenderer<T> renderer) {
        super(renderer);
    }
}
