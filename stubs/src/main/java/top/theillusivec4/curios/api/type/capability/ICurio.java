/** Stand-in for Curios' ICurio capability. */
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.*;
import java.util.UUID;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurio {
	ItemStack getStack();

	default void curioTick(SlotContext slotContext) {
	}

	default void onEquip(SlotContext slotContext, ItemStack prevStack) {
	}

	default void onUnequip(SlotContext slotContext, ItemStack newStack) {
	}

	default boolean canEquip(SlotContext slotContext) {
		return true;
	}

	default Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
		return LinkedHashMultimap.create();
	}
}
