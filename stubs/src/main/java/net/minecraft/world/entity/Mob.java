/** Stand-in for Minecraft's Mob. */
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	private final NonNullList<ItemStack> f_21350_ = NonNullList.m_122780_(2, ItemStack.f_41583_);
	private final NonNullList<ItemStack> f_21351_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	@Nullable
	private LivingEntity f_21362_;

	public Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (level != null && !level.f_46443_) m_8099_();
	}

	/** registerGoals: subclasses fill the selectors here */
	protected void m_8099_() {}

	/** getEquipmentSlotForItem */
	public static EquipmentSlot m_147233_(ItemStack stack) {
		// Unlike vanilla, Forge's per-stack slot and block items whose block is equipable are not
		// consulted.
		return stack.m_41720_() instanceof Equipable equipable ? equipable.m_40402_() : EquipmentSlot.MAINHAND;
	}

	@Nullable
	public LivingEntity m_5448_() { return f_21362_; }

	/** setTarget: Forge's change-target event may veto or replace the target */
	public void m_6710_(@Nullable LivingEntity target) {
		LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target, LivingChangeTargetEvent.LivingTargetType.MOB_TARGET);
		if (!MinecraftForge.EVENT_BUS.post(event)) f_21362_ = event.getNewTarget();
	}

	@Override
	protected void m_6140_() {
		// Unlike vanilla, no sensing, navigation, move, look or jump control runs here.
		f_21346_.m_25373_();
		f_21345_.m_25373_();
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return (slot.m_20743_() == EquipmentSlot.Type.HAND ? f_21350_ : f_21351_).get(slot.m_20749_());
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		(slot.m_20743_() == EquipmentSlot.Type.HAND ? f_21350_ : f_21351_).set(slot.m_20749_(), stack);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		// Only hand and armor items are added here; vanilla also writes drop chances, persistence,
		// leash and more.
		super.m_7380_(tag);
		tag.m_128365_("HandItems", saveItems(f_21350_));
		tag.m_128365_("ArmorItems", saveItems(f_21351_));
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		loadItems(tag.m_128437_("HandItems", 10), f_21350_);
		loadItems(tag.m_128437_("ArmorItems", 10), f_21351_);
	}

	private static ListTag saveItems(NonNullList<ItemStack> items) {
		ListTag list = new ListTag();
		for (ItemStack stack : items) list.add(stack.m_41739_(new CompoundTag()));
		return list;
	}

	private static void loadItems(ListTag list, NonNullList<ItemStack> items) {
		for (int i = 0; i < Math.min(list.size(), items.size()); i++) items.set(i, ItemStack.m_41712_(list.m_128728_(i)));
	}
}
