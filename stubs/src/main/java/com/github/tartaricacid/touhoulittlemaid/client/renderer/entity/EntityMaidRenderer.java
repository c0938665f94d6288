/** Stand-in for Touhou Little Maid's EntityMaidRenderer. */
package com.github.tartaricacid.touhoulittlemaid.client.renderer.entity;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.client.model.BedrockModel;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import net.minecraft.client.renderer.entity.*;

public class EntityMaidRenderer extends MobRenderer<EntityMaid, BedrockModel<EntityMaid>> {
	public EntityMaidRenderer(EntityRendererProvider.Context context) {
		// Passes a null model, unlike Touhou Little Maid, whose maid renderer is built with a
		// model.
		super(context, null, 0.5f);
		TouhouLittleMaid.EXTENSIONS.forEach(e -> e.addAdditionMaidLayer(this, context));
	}
}
