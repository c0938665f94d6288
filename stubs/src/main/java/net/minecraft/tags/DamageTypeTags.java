/** Stand-in for Minecraft's DamageTypeTags. */
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Declares one tag; vanilla declares dozens.
 */
public interface DamageTypeTags {
	/** IS_LIGHTNING */
	TagKey<DamageType> f_268725_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("is_lightning"));
}
