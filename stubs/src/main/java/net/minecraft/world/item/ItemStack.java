/** Stand-in for Minecraft's ItemStack. */
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	/** EMPTY */
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

	@Nullable private final Item item;
	private int count;
	@Nullable private CompoundTag tag;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(@Nullable ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	/** of(CompoundTag): the stack saved by save; empty for an unknown item */
	public static ItemStack m_41712_(CompoundTag saved) {
		ResourceLocation id = ResourceLocation.m_135820_(saved.m_128461_("id"));
		Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
		if (item == null) return f_41583_;
		ItemStack stack = new ItemStack(item, saved.m_128445_("Count"));
		if (saved.m_128425_("tag", 10)) stack.tag = saved.m_128469_("tag").m_6426_();
		return stack;
	}

	/** save */
	public CompoundTag m_41739_(CompoundTag out) {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
		out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
		out.m_128344_("Count", (byte) count);
		if (tag != null) out.m_128365_("tag", tag.m_6426_());
		return out;
	}

	/** isEmpty */
	public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }

	/** getItem: air for an empty stack */
	public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

	/** is(Item) */
	public boolean m_150930_(Item other) { return m_41720_() == other; }

	/** is(TagKey): membership read from the data/<ns>/tags/items files */
	public boolean m_204117_(TagKey<Item> tagKey) { return TagLoader.contains(tagKey, ForgeRegistries.ITEMS.getKey(m_41720_())); }

	/** getCount */
	public int m_41613_() { return m_41619_() ? 0 : count; }
	/** setCount */
	public void m_41764_(int count) { this.count = count; }
	/** grow */
	public void m_41769_(int n) { m_41764_(count + n); }
	/** shrink */
	public void m_41774_(int n) { m_41769_(-n); }
	/** getMaxStackSize */
	public int m_41741_() { return m_41720_().m_41459_(); }

	/** getTag */
	@Nullable public CompoundTag m_41783_() { return tag; }
	/** getOrCreateTag */
	public CompoundTag m_41784_() {
		if (tag == null) tag = new CompoundTag();
		return tag;
	}
	/** setTag */
	public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

	/** isDamageableItem */
	public boolean m_41763_() {
		return !m_41619_() && m_41720_().m_41465_() && (tag == null || !tag.m_128471_("Unbreakable"));
	}
	/** getDamageValue */
	public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
	/** setDamageValue */
	public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
	/** getMaxDamage */
	public int m_41776_() { return m_41720_().m_41462_(); }

	/** hurtAndBreak: adds damage; at the maximum the stack breaks (onBroken runs, one item is used up) */
	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		// Damage lands on either side and for creative players alike, and Unbreaking is never
		// rolled; Minecraft's version skips the client side and players in creative mode, and lets
		// Unbreaking cancel points of damage.
		if (!m_41763_() || amount <= 0) return;
		int damage = m_41773_() + amount;
		m_41721_(damage);
		if (damage >= m_41776_()) {
			onBroken.accept(entity);
			m_41774_(1);
			m_41721_(0);
		}
	}

	/** getHoverName */
	public Component m_41611_() { return Component.m_237115_(m_41720_().m_5524_()); }

	/** copy */
	public ItemStack m_41777_() {
		if (m_41619_()) return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null) copy.tag = tag.m_6426_();
		return copy;
	}

	/** copyWithCount */
	public ItemStack m_255036_(int count) {
		ItemStack copy = m_41777_();
		if (!copy.m_41619_()) copy.m_41764_(count);
		return copy;
	}

	/** copyAndClear */
	public ItemStack m_278832_() {
		ItemStack copy = m_41777_();
		m_41764_(0);
		return copy;
	}

	/** isSameItemSameTags */
	public static boolean m_150942_(ItemStack a, ItemStack b) {
		// Only item and tag are compared here; Forge's version also requires the two stacks'
		// capabilities to be compatible.
		return a.m_150930_(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag));
	}

	/** matches: same item, count and tag */
	public static boolean m_41728_(ItemStack a, ItemStack b) {
		if (a == b || a.m_41619_() && b.m_41619_()) return true;
		return !a.m_41619_() && !b.m_41619_() && a.count == b.count && m_150942_(a, b);
	}

	@Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
