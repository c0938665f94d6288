/** Stand-in for Touhou Little Maid's bundled GeckoLib GeoLayerRenderer. */
package com.github.tartaricacid.touhoulittlemaid.geckolib3.renderers.geo;

import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.GeckoEntityMaidRenderer;
import net.minecraft.world.entity.Mob;

/**
 * Declares no abstract render method, unlike GeckoLib's layer.
 */
public abstract class GeoLayerRenderer<T extends Mob> {
	private final GeckoEntityMaidRenderer<T> renderer;

	public GeoLayerRenderer(GeckoEntityMaidRenderer<T> renderer) {
		this.renderer = renderer;
	}

	public GeckoEntityMaidRenderer<T> getRenderer() {
		return renderer;
	}
}
