/** Stand-in for Minecraft's AttributeMap. */
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.nbt.*;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> f_22139_ = new HashMap<>();
	private final AttributeSupplier f_22142_;

	public AttributeMap(AttributeSupplier supplier) { f_22142_ = supplier; }

	/** getInstance: null when the entity's type does not have the attribute */
	@Nullable
	public AttributeInstance m_22146_(Attribute attribute) {
		return f_22139_.computeIfAbsent(attribute, f_22142_::m_22250_);
	}

	public double m_22181_(Attribute attribute) {
		AttributeInstance instance = m_22146_(attribute);
		if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
		return instance.m_22135_();
	}

	/**
	 * Unlike Minecraft, which only looks up instances that already exist here, m_22146_ creates a
	 * missing one, so m_22180_ then saves it.
	 */
	public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
		modifiers.asMap().forEach((attribute, mods) -> {
			AttributeInstance instance = m_22146_(attribute);
			if (instance != null) mods.forEach(instance::m_22130_);
		});
	}

	public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
		modifiers.forEach((attribute, modifier) -> {
			AttributeInstance instance = m_22146_(attribute);
			if (instance != null) {
				instance.m_22130_(modifier);
				instance.m_22125_(modifier);
			}
		});
	}

	/** save: every instance in use; "Name" is the attribute's description id */
	public ListTag m_22180_() {
		ListTag list = new ListTag();
		for (AttributeInstance instance : f_22139_.values()) if (instance != null) list.add(instance.m_22136_());
		return list;
	}

	public void m_22168_(ListTag list) {
		for (int i = 0; i < list.size(); i++) {
			CompoundTag tag = list.m_128728_(i);
			for (Attribute attribute : f_22142_.attributes()) {
				if (attribute.m_22087_().equals(tag.m_128461_("Name"))) m_22146_(attribute).m_22113_(tag);
			}
		}
	}
}
