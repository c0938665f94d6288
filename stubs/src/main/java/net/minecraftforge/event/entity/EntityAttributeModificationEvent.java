/** Stand-in for Forge's EntityAttributeModificationEvent (not served by any registry): adds attributes to the suppliers of living entity types; the host puts getSuppliers() back into DefaultAttributes. */
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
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
