/** Stand-in for Iron's Spellbooks' SpectralHammerSpell. */
package io.redspace.ironsspellbooks.spells.evocation;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.world.entity.LivingEntity;

public class SpectralHammerSpell extends AbstractSpell {
	public SpectralHammerSpell() {
		this.baseSpellPower = 4;
		this.spellPowerPerLevel = 2;
	}

	public int getRadius(int spellLevel, LivingEntity caster) {
		return (int) (getSpellPower(spellLevel, caster) * 0.5f);
	}

	public int getDepth(int spellLevel, LivingEntity caster) {
		return (int) getSpellPower(spellLevel, caster);
	}
}
