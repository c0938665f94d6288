/** Stand-in for Touhou Little Maid's EntityMaidRenderer (not served by any registry): the maid renderer, which only collects its layers here. */
package com.github.tartaricacid.touhoulittlemaid.client.renderer.entity;

import com.github.tartaricacid.touhoulittlemaid.client.model.BedrockModel;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class EntityMaidRenderer extends MobRenderer<EntityMaid, BedrockModel<EntityMaid>> {
    public EntityMaidRenderer(EntityRendererProvider.Context context) {
        super(context, null, 0.5f);
    }
}
