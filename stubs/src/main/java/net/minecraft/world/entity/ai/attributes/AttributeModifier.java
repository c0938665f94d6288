/** Stand-in for Minecraft's AttributeModifier. */
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
	private final double f_22191_;
	private final Operation f_22192_;
	private final String f_22193_;
	private final UUID f_22194_;

	public AttributeModifier(UUID id, String name, double amount, Operation operation) {
		f_22194_ = id;
		f_22193_ = name;
		f_22191_ = amount;
		f_22192_ = operation;
	}

	public AttributeModifier(String name, double amount, Operation operation) { this(UUID.randomUUID(), name, amount, operation); }

	public UUID m_22209_() { return f_22194_; }

	public String m_22214_() { return f_22193_; }

	public Operation m_22217_() { return f_22192_; }

	public double m_22218_() { return f_22191_; }

	@Override
	public boolean equals(Object o) { return o instanceof AttributeModifier m && f_22194_.equals(m.f_22194_); }

	@Override
	public int hashCode() { return f_22194_.hashCode(); }

	@Override
	public String toString() { return "AttributeModifier{amount=" + f_22191_ + ", operation=" + f_22192_ + ", name='" + f_22193_ + "', id=" + f_22194_ + "}"; }

	public enum Operation {
		ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL;

		public int m_22235_() { return ordinal(); }

		/**
		 * An unknown id throws ArrayIndexOutOfBoundsException here, and m_22113_ does not catch
		 * it; Minecraft's loader skips such a modifier.
		 */
		public static Operation m_22236_(int id) { return values()[id]; }
	}
}
