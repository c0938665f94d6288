/** Stand-in for Minecraft's DamageType. */
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.TagKey;

/** msgId and exhaustion as in vanilla; tags holds the damage-type tags this type is in (vanilla keeps them in the registry). */
public record DamageType(String msgId, float exhaustion, Set<TagKey<DamageType>> tags) {}
