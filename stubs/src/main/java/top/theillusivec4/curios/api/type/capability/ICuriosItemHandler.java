/** Stand-in for Curios' ICuriosItemHandler. */
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.Multimap;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public interface ICuriosItemHandler {
	Map<String, ICurioStacksHandler> getCurios();

	LivingEntity getWearer();

	void addTransientSlotModifiers(Multimap<String, AttributeModifier> modifiers);

	void removeSlotModifiers(Multimap<String, AttributeModifier> modifiers);

	default Optional<ICurioStacksHandler> getStacksHandler(String identifier) {
		return Optional.ofNullable(getCurios().get(identifier));
	}

	default void setEquippedCurio(String identifier, int index, ItemStack stack) {
		getStacksHandler(identifier).filter(h -> index >= 0 && index < h.getSlots())
				.ifPresent(h -> h.getStacks().setStackInSlot(index, stack));
	}

	default List<SlotResult> findCurios(Predicate<ItemStack> filter) {
		List<SlotResult> found = new ArrayList<>();
		getCurios().forEach((id, handler) -> {
			for (int i = 0; i < handler.getSlots(); i++) {
				ItemStack stack = handler.getStacks().getStackInSlot(i);
				if (!stack.m_41619_() && filter.test(stack)) {
					boolean render = handler.getRenders().size() > i && handler.getRenders().get(i);
					found.add(new SlotResult(new SlotContext(id, getWearer(), i, false, render), stack));
				}
			}
		});
		return found;
	}

	default Optional<SlotResult> findFirstCurio(Item item) {
		return findCurios(stack -> stack.m_41720_() == item).stream().findFirst();
	}

	default boolean isEquipped(Item item) {
		return findFirstCurio(item).isPresent();
	}
}
