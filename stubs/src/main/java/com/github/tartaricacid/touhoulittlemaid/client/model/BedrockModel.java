/** Stand-in for Touhou Little Maid's BedrockModel. */
package com.github.tartaricacid.touhoulittlemaid.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public abstract class BedrockModel<T extends LivingEntity> extends EntityModel<T> {
}
