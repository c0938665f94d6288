/** Stand-in for Touhou Little Maid's ILittleMaid. */
package com.github.tartaricacid.touhoulittlemaid.api;

import com.github.tartaricacid.touhoulittlemaid.client.overlay.MaidTipsOverlay;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.*;
import com.github.tartaricacid.touhoulittlemaid.item.bauble.BaubleManager;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Mob;

public interface ILittleMaid {
	default void bindMaidBauble(BaubleManager manager) {
	}

	default void addMaidTips(MaidTipsOverlay maidTipsOverlay) {
	}

	default void addAdditionMaidLayer(EntityMaidRenderer renderer, EntityRendererProvider.Context context) {
	}

	default void addAdditionGeckoMaidLayer(GeckoEntityMaidRenderer<? extends Mob> renderer, EntityRendererProvider.Context context) {
	}
}
