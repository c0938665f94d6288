/** Stand-in for Minecraft's Item. */
package net.minecraft.world.item;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * An unregistered item prints its class name here, whereas Minecraft's Item prints the path of the
 * registry's default key, air.
 */
public class Item implements ItemLike {
	private final int maxStackSize;
	private final int maxDamage;
	@Nullable private String descriptionId;

	public Item(Item.Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
	}

	@Override public Item m_5456_() { return this; }

	/** getMaxStackSize */
	public int m_41459_() { return maxStackSize; }
	/** getMaxDamage */
	public int m_41462_() { return maxDamage; }
	/** canBeDepleted */
	public boolean m_41465_() { return maxDamage > 0; }

	/** getDescriptionId: "item.<namespace>.<path>" from the registry id */
	public String m_5524_() {
		if (descriptionId == null) {
			ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
			if (id == null) return "item.unregistered_sadface";
			descriptionId = "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
		}
		return descriptionId;
	}

	/** use: plain items do nothing */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	/** finishUsingItem */
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return stack; }

	/** releaseUsing */
	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

	/** getUseDuration */
	public int m_8105_(ItemStack stack) { return 0; }

	/** getUseAnimation */
	public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

	/** interactLivingEntity */
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }

	/** hurtEnemy */
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

	/** overrideOtherStackedOnMe: true when the item handled the click itself */
	public boolean m_142305_(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) { return false; }

	/** appendHoverText */
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

	@Override public String toString() {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
		return id == null ? getClass().getSimpleName() : id.m_135815_();
	}

	public static class Properties {
		int maxStackSize = 64;
		int maxDamage;

		/** stacksTo */
		public Properties m_41487_(int size) {
			if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
			maxStackSize = size;
			return this;
		}

		/** defaultDurability: only when none was set */
		public Properties m_41499_(int damage) { return maxDamage == 0 ? m_41503_(damage) : this; }

		/** durability: a damageable item never stacks */
		public Properties m_41503_(int damage) {
			maxDamage = damage;
			maxStackSize = 1;
			return this;
		}
	}
}
