/** Stand-in for Forge's EntityAttributeModificationEvent. */
package net.minecraftforge.event.entity;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
	private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers;

	public EntityAttributeModificationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers) { this.suppliers = new LinkedHashMap<>(suppliers); }

	public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
		suppliers.put(type, new AttributeSupplier.Builder(suppliers.get(type)).m_22266_(attribute, value).m_22265_());
	}

	public void add(EntityType<? extends LivingEntity> type, Attribute attribute) { add(type, attribute, attribute.m_22082_()); }

	public boolean has(EntityType<? extends LivingEntity> type, Attribute attribute) { return suppliers.get(type).m_22258_(attribute); }

	public List<EntityType<? extends LivingEntity>> getTypes() { return List.copyOf(suppliers.keySet()); }

	public Map<EntityType<? extends LivingEntity>, AttributeSupplier> getSuppliers() { return suppliers; }
}
