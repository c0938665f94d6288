/** Stand-in for Minecraft's AttributeSupplier. */
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import javax.annotation.Nullable;

/** The attributes (with base values) an entity type starts with. */
public class AttributeSupplier {
	private final Map<Attribute, Double> instances;

	AttributeSupplier(Map<Attribute, Double> instances) { this.instances = Map.copyOf(instances); }

	public static Builder m_22244_() { return new Builder(); }

	public boolean m_22258_(Attribute attribute) { return instances.containsKey(attribute); }

	public Set<Attribute> attributes() { return instances.keySet(); }

	/** createInstance: a fresh instance with the supplied base value, or null for an unknown attribute */
	@Nullable
	public AttributeInstance m_22250_(Attribute attribute) {
		Double base = instances.get(attribute);
		if (base == null) return null;
		AttributeInstance instance = new AttributeInstance(attribute);
		instance.m_22100_(base);
		return instance;
	}

	public static class Builder {
		private final Map<Attribute, Double> builder = new LinkedHashMap<>();

		public Builder() {}

		/** Forge: a builder that starts from an existing supplier */
		public Builder(AttributeSupplier copy) { builder.putAll(copy.instances); }

		public Builder m_22268_(Attribute attribute) { return m_22266_(attribute, attribute.m_22082_()); }

		public Builder m_22266_(Attribute attribute, double base) {
			builder.put(attribute, base);
			return this;
		}

		public AttributeSupplier m_22265_() { return new AttributeSupplier(builder); }
	}
}
