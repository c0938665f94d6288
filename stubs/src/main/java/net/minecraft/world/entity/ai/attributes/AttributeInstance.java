/** Stand-in for Minecraft's AttributeInstance. */
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.nbt.*;

/**
 * Unlike Minecraft, no change is reported to an owning AttributeMap, and m_22135_ works out the
 * value on every call instead of caching it until a change.
 */
public class AttributeInstance {
	private final Attribute f_22087_;
	private final Map<UUID, AttributeModifier> f_22089_ = new HashMap<>();
	private final Set<AttributeModifier> f_22090_ = new HashSet<>();
	private double f_22091_;

	public AttributeInstance(Attribute attribute) {
		f_22087_ = attribute;
		f_22091_ = attribute.m_22082_();
	}

	public double m_22115_() { return f_22091_; }

	public void m_22100_(double base) { f_22091_ = base; }

	@Nullable
	public AttributeModifier m_22111_(UUID id) { return f_22089_.get(id); }

	/** addTransientModifier: kept while loaded, not saved */
	public void m_22125_(AttributeModifier modifier) {
		if (f_22089_.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}

	/** addPermanentModifier: also saved with the entity */
	public void m_22118_(AttributeModifier modifier) {
		m_22125_(modifier);
		f_22090_.add(modifier);
	}

	public void m_22130_(AttributeModifier modifier) {
		f_22089_.remove(modifier.m_22209_());
		f_22090_.remove(modifier);
	}

	public void m_22120_(UUID id) {
		AttributeModifier modifier = f_22089_.get(id);
		if (modifier != null) m_22130_(modifier);
	}

	/** getValue: base, then ADDITION, MULTIPLY_BASE on that, MULTIPLY_TOTAL (1 + amount) each; sanitized */
	public double m_22135_() {
		double base = f_22091_;
		for (AttributeModifier m : f_22089_.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) base += m.m_22218_();
		double value = base;
		for (AttributeModifier m : f_22089_.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.m_22218_();
		for (AttributeModifier m : f_22089_.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.m_22218_();
		return f_22087_.m_6740_(value);
	}

	public CompoundTag m_22136_() {
		CompoundTag tag = new CompoundTag();
		// Minecraft writes the attribute's registry key here, not its description id.
		tag.m_128359_("Name", f_22087_.m_22087_());
		tag.m_128347_("Base", f_22091_);
		ListTag list = new ListTag();
		for (AttributeModifier m : f_22090_) {
			CompoundTag mod = new CompoundTag();
			mod.m_128359_("Name", m.m_22214_());
			mod.m_128347_("Amount", m.m_22218_());
			mod.m_128405_("Operation", m.m_22217_().m_22235_());
			mod.m_128362_("UUID", m.m_22209_());
			list.add(mod);
		}
		tag.m_128365_("Modifiers", list);
		return tag;
	}

	public void m_22113_(CompoundTag tag) {
		f_22091_ = tag.m_128459_("Base");
		ListTag list = tag.m_128437_("Modifiers", 10);
		for (int i = 0; i < list.size(); i++) {
			CompoundTag mod = list.m_128728_(i);
			m_22120_(mod.m_128342_("UUID"));
			m_22118_(new AttributeModifier(mod.m_128342_("UUID"), mod.m_128461_("Name"), mod.m_128459_("Amount"),
					AttributeModifier.Operation.m_22236_(mod.m_128451_("Operation"))));
		}
	}
}
