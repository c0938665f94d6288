/** Stand-in for Minecraft's player Inventory. */
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) { f_35978_ = player; }

	public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }

	/** add: merge into matching stacks, then fill the first empty slot; true when any of it moved in */
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_()) return false;
		int before = stack.m_41613_();
		// Unlike Minecraft, the selected hotbar slot and the offhand are not tried first, and the
		// offhand is never filled.
		for (ItemStack slot : f_35974_) {
			if (stack.m_41619_()) break;
			if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
				int move = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
				if (move > 0) {
					slot.m_41769_(move);
					stack.m_41774_(move);
				}
			}
		}
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
			if (f_35974_.get(i).m_41619_()) {
				// The whole remainder goes into one slot, even past its maximum stack size;
				// Minecraft splits it across free slots.
				f_35974_.set(i, stack.m_41777_());
				stack.m_41764_(0);
			}
		}
		return stack.m_41613_() < before;
	}

	/** save: each stack with its slot (armor from 100, offhand 150) */
	public ListTag m_36026_(ListTag list) {
		save(list, f_35974_, 0);
		save(list, f_35975_, 100);
		save(list, f_35976_, 150);
		return list;
	}

	private static void save(ListTag list, List<ItemStack> items, int base) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).m_41619_()) continue;
			CompoundTag tag = new CompoundTag();
			tag.m_128344_("Slot", (byte) (base + i));
			list.add(items.get(i).m_41739_(tag));
		}
	}

	public void m_36035_(ListTag list) {
		f_35974_.clear();
		f_35975_.clear();
		f_35976_.clear();
		for (int i = 0; i < list.size(); i++) {
			CompoundTag tag = list.m_128728_(i);
			int slot = tag.m_128445_("Slot") & 255;
			ItemStack stack = ItemStack.m_41712_(tag);
			if (slot < f_35974_.size()) f_35974_.set(slot, stack);
			else if (slot >= 100 && slot < 100 + f_35975_.size()) f_35975_.set(slot - 100, stack);
			else if (slot == 150) f_35976_.set(0, stack);
		}
	}
}
