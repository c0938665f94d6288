/** Stand-in for Minecraft's CreativeModeTab. */
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/**
 * Unlike Minecraft, which caches the icon stack after the first call, m_40787_ runs the icon
 * supplier on every call.
 */
public class CreativeModeTab {
	private final Component displayName;
	private final Supplier<ItemStack> iconGenerator;
	private final DisplayItemsGenerator displayItemsGenerator;
	private List<ItemStack> displayItems = List.of();

	private CreativeModeTab(Builder b) {
		this.displayName = b.displayName;
		this.iconGenerator = b.iconGenerator;
		this.displayItemsGenerator = b.displayItemsGenerator;
	}

	public static Builder builder() { return new Builder(); }

	/** getDisplayName */
	public Component m_40786_() { return displayName; }
	/** getIconItem */
	public ItemStack m_40787_() { return iconGenerator.get(); }

	/** buildContents: runs the generator */
	public void m_269498_(ItemDisplayParameters parameters) {
		List<ItemStack> out = new ArrayList<>();
		// Minecraft rejects stacks whose count is not 1 and stacks added twice; this output
		// accepts anything.
		displayItemsGenerator.m_257865_(parameters, out::add);
		displayItems = out;
	}

	/** getDisplayItems: what the last buildContents produced */
	public Collection<ItemStack> m_260957_() { return Collections.unmodifiableList(displayItems); }

	public record ItemDisplayParameters(boolean hasPermissions) {}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void m_257865_(ItemDisplayParameters parameters, Output output);
	}

	@FunctionalInterface
	public interface Output {
		/** accept(ItemStack) */
		void m_246342_(ItemStack stack);

		/** accept(ItemLike) */
		default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
	}

	public static class Builder {
		private Component displayName = Component.m_237119_();
		private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
		private DisplayItemsGenerator displayItemsGenerator = (p, o) -> {};

		/** title */
		public Builder m_257941_(Component title) { displayName = title; return this; }
		/** icon */
		public Builder m_257737_(Supplier<ItemStack> icon) { iconGenerator = icon; return this; }
		/** displayItems */
		public Builder m_257501_(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
		/** build */
		public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
	}
}
