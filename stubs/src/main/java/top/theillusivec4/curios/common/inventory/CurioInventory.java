/** Stand-in for Curios' inventory capability. */
package top.theillusivec4.curios.common.inventory;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.ISlotType;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class CurioInventory implements ICuriosItemHandler {
	private final LivingEntity wearer;
	private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

	public CurioInventory(LivingEntity wearer, Map<String, ISlotType> slots) {
		this.wearer = wearer;
		slots.forEach((id, type) -> curios.put(id, new CurioStacksHandler(this, id, type.getSize())));
	}

	@Override
	public Map<String, ICurioStacksHandler> getCurios() {
		return Collections.unmodifiableMap(curios);
	}

	@Override
	public LivingEntity getWearer() {
		return wearer;
	}

	@Override
	public void addTransientSlotModifiers(Multimap<String, AttributeModifier> modifiers) {
		modifiers.forEach((id, modifier) -> getStacksHandler(id).ifPresent(h -> h.addTransientModifier(modifier)));
	}

	@Override
	public void removeSlotModifiers(Multimap<String, AttributeModifier> modifiers) {
		modifiers.forEach((id, modifier) -> getStacksHandler(id).ifPresent(h -> h.removeModifier(modifier.m_22209_())));
	}

	/** Calls curioTick of every worn curio. */
	public void tick() {
		// Only curioTick runs here; Curios' tick also compares stacks with the last tick to fire
		// equip changes and attribute updates, which this stub does at once in setStackInSlot.
		for (ICurioStacksHandler handler : new ArrayList<>(curios.values())) {
			for (int i = 0; i < handler.getSlots(); i++) {
				ItemStack stack = handler.getStacks().getStackInSlot(i);
				if (stack.m_41619_()) continue;
				SlotContext ctx = new SlotContext(handler.getIdentifier(), wearer, i, false, handler.getRenders().get(i));
				CuriosApi.getCurio(stack).ifPresent(curio -> curio.curioTick(ctx));
			}
		}
	}

	/** Adds or removes a stack's curio attribute modifiers on the wearer (slot modifiers on this inventory). */
	void applyModifiers(SlotContext ctx, ItemStack stack, boolean add) {
		Multimap<Attribute, AttributeModifier> map = CuriosApi.getAttributeModifiers(ctx, CuriosApi.getSlotUuid(ctx), stack);
		Multimap<String, AttributeModifier> slots = HashMultimap.create();
		for (Attribute attribute : new ArrayList<>(map.keySet())) {
			if (attribute instanceof SlotAttribute slot) slots.putAll(slot.getIdentifier(), map.removeAll(attribute));
		}
		if (add) {
			wearer.m_21204_().m_22178_(map);
			addTransientSlotModifiers(slots);
		} else {
			wearer.m_21204_().m_22161_(map);
			removeSlotModifiers(slots);
		}
	}
}
