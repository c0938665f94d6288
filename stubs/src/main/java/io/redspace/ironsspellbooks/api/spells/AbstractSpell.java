/** Stand-in for Iron's Spellbooks' AbstractSpell. */
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import javax.annotation.Nullable;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public abstract class AbstractSpell {
	protected int baseSpellPower;
	protected int spellPowerPerLevel;

	/** Base power plus the per-level step, times the caster's spell power attribute (1 when it has none). */
	public float getSpellPower(int spellLevel, @Nullable Entity sourceEntity) {
		double modifier = 1;
		if (sourceEntity instanceof LivingEntity living && AttributeRegistry.SPELL_POWER.isPresent()) {
			AttributeInstance instance = living.m_21051_(AttributeRegistry.SPELL_POWER.get());
			if (instance != null) modifier = instance.m_22135_();
		}
		return (float) ((baseSpellPower + spellPowerPerLevel * (spellLevel - 1)) * modifier);
	}
}
