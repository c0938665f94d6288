/** Stand-in for Minecraft's Attribute. */
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final double f_22077_;
	private boolean f_22078_;
	private final String f_22079_;

	protected Attribute(String descriptionId, double defaultValue) {
		f_22077_ = defaultValue;
		f_22079_ = descriptionId;
	}

	public double m_22082_() { return f_22077_; }

	public boolean m_22086_() { return f_22078_; }

	public Attribute m_22084_(boolean syncable) {
		f_22078_ = syncable;
		return this;
	}

	/** sanitizeValue: the value as this attribute allows it */
	public double m_6740_(double value) { return value; }

	public String m_22087_() { return f_22079_; }
}
