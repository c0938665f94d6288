/** Stand-in for Iron's Spellbooks' MagicData. */
package io.redspace.ironsspellbooks.api.magic;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;

public class MagicData {
	private static final Map<LivingEntity, MagicData> DATA = Collections.synchronizedMap(new WeakHashMap<>());
	private float mana;

	/** The entity's data, made on first use; null for a null entity. */
	public static MagicData getPlayerMagicData(LivingEntity entity) {
		return entity == null ? null : DATA.computeIfAbsent(entity, e -> new MagicData());
	}

	public float getMana() {
		return mana;
	}

	public void setMana(float mana) {
		this.mana = mana;
	}
}
