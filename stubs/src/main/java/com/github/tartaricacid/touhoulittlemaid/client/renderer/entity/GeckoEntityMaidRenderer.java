/** Stand-in for Touhou Little Maid's GeckoEntityMaidRenderer. */
package com.github.tartaricacid.touhoulittlemaid.client.renderer.entity;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.renderers.geo.GeoLayerRenderer;
import java.util.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Mob;

public class GeckoEntityMaidRenderer<T extends Mob> {
	protected final List<GeoLayerRenderer<? extends Mob>> layerRenderers = new ArrayList<>();

	public GeckoEntityMaidRenderer(EntityRendererProvider.Context context) {
		TouhouLittleMaid.EXTENSIONS.forEach(e -> e.addAdditionGeckoMaidLayer(this, context));
	}

	/** Takes layers of any maid type: callers pass a layer built from a wildcard-typed renderer. */
	public boolean addLayer(GeoLayerRenderer<? extends Mob> layer) {
		return layerRenderers.add(layer);
	}
}
