/** Stand-in for Curios' CuriosApi. */
package top.theillusivec4.curios.api;

import com.google.common.collect.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import top.theillusivec4.curios.api.type.ISlotType;
import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.common.inventory.CurioInventory;

public final class CuriosApi {
	private record SlotType(String id, int size) implements ISlotType {
		public String getIdentifier() { return id; }

		public int getSize() { return size; }
	}

	private record ItemCurio(ICurioItem item, ItemStack getStack) implements ICurio {
		public void curioTick(SlotContext ctx) { item.curioTick(ctx, getStack); }

		public void onEquip(SlotContext ctx, ItemStack prevStack) { item.onEquip(ctx, prevStack, getStack); }

		public void onUnequip(SlotContext ctx, ItemStack newStack) { item.onUnequip(ctx, newStack, getStack); }

		public boolean canEquip(SlotContext ctx) { return item.canEquip(ctx, getStack); }

		public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext ctx, UUID uuid) {
			return item.getAttributeModifiers(ctx, uuid, getStack);
		}
	}

	private static final Map<String, ISlotType> SLOTS = new LinkedHashMap<>();
	private static final Map<String, TagKey<Item>> TAGS = new java.util.concurrent.ConcurrentHashMap<>();
	private static final Map<LivingEntity, CurioInventory> INVENTORIES = Collections.synchronizedMap(new WeakHashMap<>());

	static {
		// Slot types are fixed here, with ring listed twice so it gets two slots and each other
		// type one; in Curios they come from data and mod configuration.
		for (String id : new String[]{"ring", "ring", "necklace", "charm", "belt", "body", "head", "back", "bracelet", "hands", "curio"}) {
			ISlotType old = SLOTS.get(id);
			SLOTS.put(id, new SlotType(id, old == null ? 1 : old.getSize() + 1));
		}
		// Worn curios tick with their wearer (curioTick).
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingEvent.LivingTickEvent.class, event -> {
			CurioInventory inventory = INVENTORIES.get(event.getEntity());
			if (inventory != null) inventory.tick();
		});
	}

	private CuriosApi() {
	}

	public static Map<String, ISlotType> getSlots(boolean isClient) {
		// isClient is ignored, so both sides share one map; Curios keeps separate client and
		// server slot maps.
		return Collections.unmodifiableMap(SLOTS);
	}

	/** Every living entity gets every slot type. */
	public static Map<String, ISlotType> getEntitySlots(LivingEntity entity) {
		return getSlots(entity.m_9236_().f_46443_);
	}

	/** Slot types whose own tag holds the stack come first, then (for stacks in curios:curio) every other type. */
	public static Map<String, ISlotType> getItemStackSlots(ItemStack stack, LivingEntity entity) {
		Map<String, ISlotType> result = new LinkedHashMap<>();
		Map<String, ISlotType> slots = getEntitySlots(entity);
		slots.forEach((id, type) -> { if (stack.m_204117_(tag(id))) result.put(id, type); });
		if (stack.m_204117_(tag("curio"))) slots.forEach(result::putIfAbsent);
		return result;
	}

	public static boolean isStackValid(SlotContext slotContext, ItemStack stack) {
		return !stack.m_41619_() && (stack.m_204117_(tag(slotContext.identifier())) || stack.m_204117_(tag("curio")));
	}

	public static LazyOptional<ICurio> getCurio(ItemStack stack) {
		// Only items implementing ICurioItem give a curio; Curios also finds ICurio capabilities
		// attached to a stack.
		return stack.m_41720_() instanceof ICurioItem item ? LazyOptional.of(() -> new ItemCurio(item, stack)) : LazyOptional.empty();
	}

	public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
		if (entity == null) return LazyOptional.empty();
		// Inventories live in a weak map keyed by the entity and are never saved, unlike Curios,
		// which keeps them in a capability saved with the entity.
		CurioInventory inventory = INVENTORIES.computeIfAbsent(entity, e -> new CurioInventory(e, getEntitySlots(e)));
		return LazyOptional.of(() -> inventory);
	}

	public static UUID getSlotUuid(SlotContext slotContext) {
		return UUID.nameUUIDFromBytes((slotContext.identifier() + slotContext.index()).getBytes(StandardCharsets.UTF_8));
	}

	/** A mutable copy of the stack's curio modifiers (callers strip slot attributes out of it). */
	public static Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
		Multimap<Attribute, AttributeModifier> map = LinkedHashMultimap.create();
		getCurio(stack).ifPresent(curio -> map.putAll(curio.getAttributeModifiers(slotContext, uuid)));
		return map;
	}

	public static void addSlotModifier(Multimap<Attribute, AttributeModifier> map, String identifier, UUID uuid, double amount,
									   AttributeModifier.Operation operation) {
		map.put(SlotAttribute.getOrCreate(identifier), new AttributeModifier(uuid, identifier, amount, operation));
	}

	private static TagKey<Item> tag(String identifier) {
		return TAGS.computeIfAbsent(identifier, id -> TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("curios", id)));
	}
}
