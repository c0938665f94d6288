/** Stand-in for Minecraft's RangedAttribute. */
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.util.Mth;

public class RangedAttribute extends Attribute {
	private final double f_22305_, f_22306_;

	public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
		super(descriptionId, defaultValue);
		if (min > max) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
		if (defaultValue < min || defaultValue > max) throw new IllegalArgumentException("Default value cannot be outside the range!");
		f_22305_ = min;
		f_22306_ = max;
	}

	@Override
	public double m_6740_(double value) { return Double.isNaN(value) ? f_22305_ : Mth.m_14008_(value, f_22305_, f_22306_); }
}
