/** Stand-in for Minecraft's DefaultAttributes. */
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

/** Attribute suppliers per entity type; a type without one gets the plain living-entity attributes. */
public class DefaultAttributes {
	private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new ConcurrentHashMap<>(Map.of(EntityType.f_20532_, Player.m_36340_().m_22265_()));

	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
		AttributeSupplier supplier = SUPPLIERS.get(type);
		return supplier != null ? supplier : LivingEntity.m_21183_().m_22265_();
	}

	/** Stand-in for Forge's attribute creation/modification events: sets the supplier of a type. */
	public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }

	/** Forge's attributes view: every type with a supplier (what EntityAttributeModificationEvent starts from). */
	public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers() { return Map.copyOf(SUPPLIERS); }
}
