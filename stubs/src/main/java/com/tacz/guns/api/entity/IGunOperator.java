/** Stand-in for TACZ's IGunOperator. */
package com.tacz.guns.api.entity;

import com.tacz.guns.entity.shooter.ShooterDataHolder;
import java.util.*;
import net.minecraft.world.entity.LivingEntity;

public interface IGunOperator {
	// TACZ mixes this into LivingEntity; here each entity gets its own holder on first use.
	Map<LivingEntity, IGunOperator> OPERATORS = Collections.synchronizedMap(new WeakHashMap<>());

	ShooterDataHolder getDataHolder();

	static IGunOperator fromLivingEntity(LivingEntity entity) {
		if (entity instanceof IGunOperator op) return op;
		return OPERATORS.computeIfAbsent(entity, e -> { ShooterDataHolder holder = new ShooterDataHolder(); return () -> holder; });
	}
}
