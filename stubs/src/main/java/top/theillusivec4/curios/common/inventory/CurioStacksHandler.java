/** Stand-in for Curios' CurioStacksHandler. */
package top.theillusivec4.curios.common.inventory;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.inventory.*;

public class CurioStacksHandler implements ICurioStacksHandler, IDynamicStackHandler {
	private final CurioInventory inventory;
	private final String identifier;
	private final int baseSize;
	private final List<ItemStack> stacks = new ArrayList<>();
	private final List<Boolean> renders = new ArrayList<>();
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

	public CurioStacksHandler(CurioInventory inventory, String identifier, int baseSize) {
		this.inventory = inventory;
		this.identifier = identifier;
		this.baseSize = baseSize;
		resize();
	}

	@Override
	public IDynamicStackHandler getStacks() {
		return this;
	}

	@Override
	public int getSlots() {
		return stacks.size();
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}

	@Override
	public List<Boolean> getRenders() {
		return renders;
	}

	@Override
	public void addTransientModifier(AttributeModifier modifier) {
		modifiers.put(modifier.m_22209_(), modifier);
		resize();
	}

	@Override
	public void removeModifier(UUID uuid) {
		if (modifiers.remove(uuid) != null) resize();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks.get(slot);
	}

	/** A changed stack gets the old curio's onUnequip and modifier removal, then the new one's modifiers and onEquip. */
	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		ItemStack prev = stacks.set(slot, stack);
		// Equip and unequip hooks and modifier changes run here at once, on set; Curios applies
		// them on the wearer's next tick.
		if (ItemStack.m_41728_(prev, stack)) return;
		SlotContext ctx = new SlotContext(identifier, inventory.getWearer(), slot, false, renders.get(slot));
		if (!prev.m_41619_()) {
			CuriosApi.getCurio(prev).ifPresent(curio -> curio.onUnequip(ctx, stack));
			inventory.applyModifiers(ctx, prev, false);
		}
		if (!stack.m_41619_()) {
			inventory.applyModifiers(ctx, stack, true);
			CuriosApi.getCurio(stack).ifPresent(curio -> curio.onEquip(ctx, prev));
		}
	}

	/** Size = base size changed by the slot modifiers like an attribute value; stacks past a shrunk end go back to the wearer. */
	private void resize() {
		double value = baseSize;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.ADDITION) value += m.m_22218_();
		double base = value;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.m_22218_();
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1 + m.m_22218_();
		int size = Math.max(0, (int) value);
		while (stacks.size() < size) {
			stacks.add(ItemStack.f_41583_);
			renders.add(true);
		}
		while (stacks.size() > size) {
			int last = stacks.size() - 1;
			ItemStack stack = stacks.get(last);
			if (!stack.m_41619_()) setStackInSlot(last, ItemStack.f_41583_);
			stacks.remove(last);
			renders.remove(last);
			if (!stack.m_41619_()) giveBack(inventory.getWearer(), stack);
		}
	}

	private static void giveBack(LivingEntity wearer, ItemStack stack) {
		if (wearer instanceof Player player) {
			if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
		} else {
			wearer.m_19983_(stack);
		}
	}
}
