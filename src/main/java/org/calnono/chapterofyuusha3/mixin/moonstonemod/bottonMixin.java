/*
 * Changes the Curios attribute modifiers of the botton item by redirecting one addSlotModifier
 * call in getAttributeModifiers to an empty method. Any other addSlotModifier call in that method
 * still runs.
 */
package org.calnono.chapterofyuusha3.mixin.moonstonemod;

import com.google.common.collect.Multimap;
import com.moonstone.moonstonemod.item.BloodVirus.botton;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * remap = false keeps the method and target names as written; ordinal counts from zero, so only
 * that one call site is affected.
 */
@Mixin(value = botton.class, remap = false)
public class bottonMixin {
    // Drops the second CuriosApi.addSlotModifier call
    @Redirect(method = "getAttributeModifiers", at = @At(value = "INVOKE",
            target = "Ltop/theillusivec4/curios/api/CuriosApi;addSlotModifier(Lcom/google/common/collect/Multimap;Ljava/lang/String;Ljava/util/UUID;DLnet/minecraft/world/entity/ai/attributes/AttributeModifier$Operation;)V",
            ordinal = 1))
    private void addSlotModifier(Multimap<Attribute, AttributeModifier> map, String identifier, UUID uuid, double amount,
                                AttributeModifier.Operation operation) {
    }
}
