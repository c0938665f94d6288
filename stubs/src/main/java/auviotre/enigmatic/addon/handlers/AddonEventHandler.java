/** Stand-in for Enigmatic Addons' AddonEventHandler. */
package auviotre.enigmatic.addon.handlers;

import auviotre.enigmatic.addon.registries.*;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AddonEventHandler {
	private static final TagKey<DamageType> BYPASSES_EFFECTS = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("bypasses_effects"));

	// Call order matters to mixins: hasEffect ordinal 0 (pure resistance), DamageSource.is ordinal 0 (bypass), is ordinal 1 (lost engine).
	@SubscribeEvent
	public void onEntityDamage(LivingDamageEvent event) {
		LivingEntity victim = event.getEntity();
		DamageSource source = event.getSource();
		if (victim.m_21023_(EnigmaticAddonEffects.PURE_RESISTANCE_EFFECT) && !source.m_269533_(BYPASSES_EFFECTS)) {
			int amplifier = victim.m_21124_(EnigmaticAddonEffects.PURE_RESISTANCE_EFFECT).m_19564_();
			event.setAmount(event.getAmount() * Math.max(0, 1 - 0.2F * (amplifier + 1)));
		}
		if (source.m_269533_(DamageTypeTags.f_268725_) && SuperpositionHandler.hasCurio(victim, EnigmaticAddonItems.LOST_ENGINE)) {
			event.setAmount(event.getAmount() * 2);
		}
	}
}
