/** Stand-in for Iron's Spellbooks' AttributeRegistry. */
package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.registries.*;

public class AttributeRegistry {
	private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "irons_spellbooks");

	public static final RegistryObject<Attribute> MAX_MANA = register("max_mana", 100, 0, 1000000);
	public static final RegistryObject<Attribute> MANA_REGEN = register("mana_regen", 1, 0, 100);
	public static final RegistryObject<Attribute> SPELL_POWER = register("spell_power", 1, 0, 100);

	private static RegistryObject<Attribute> register(String name, double defaultValue, double min, double max) {
		return ATTRIBUTES.register(name, () -> new RangedAttribute("attribute.irons_spellbooks." + name, defaultValue, min, max).m_22084_(true));
	}

	public static void register(IEventBus modBus) {
		ATTRIBUTES.register(modBus);
		modBus.addListener(EventPriority.NORMAL, false, EntityAttributeModificationEvent.class, event ->
				event.getTypes().forEach(type -> ATTRIBUTES.getEntries().forEach(attribute -> event.add(type, attribute.get()))));
	}
}
