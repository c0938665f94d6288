/*
 * Keeps an in-memory record of which item stacks each living entity holds in each named slot,
 * keyed first by the entity's UUID from m_20148_() and then by slot ID. addCuriosItem and
 * removeCuriosItem change the shared static map through compute calls, so each update to one
 * entity's entry happens atomically. The query methods read the map without locking and flatten or
 * filter the per-slot lists. Entries disappear once all their lists are empty, or all at once
 * through clearEntityCache.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CuriosItemManager {
	// 存储结构: Map<实体UUID, Map<饰品槽位ID, 物品列表>>
	public static final Map<UUID, ConcurrentHashMap<String, List<ItemStack>>> ENTITY_CURIOS_MAP = new ConcurrentHashMap<>();

	/**
	 * 为实体装备指定槽位的饰品
	 *
	 * @param entity 目标实体
	 * @param slotId 饰品槽位ID (如: "ring", "necklace")
	 * @param item   要装备的物品
	 */
	public static void addCuriosItem(LivingEntity entity, String slotId, ItemStack item) {
		if (entity == null || slotId == null || item == null) return;
		// Returns early when m_9236_().m_5776_() is true; removeCuriosItem and the getters make no
		// such check.
		if (entity.m_9236_().m_5776_()) return;

		// compute creates the slot map on first use and keeps create-and-add atomic per UUID;
		// adding the same stack twice stores it twice, since the list allows duplicates.
		ENTITY_CURIOS_MAP.compute(entity.m_20148_(), (uuid, slotMap) -> {
			if (slotMap == null) {
				slotMap = new ConcurrentHashMap<>();
			}

			slotMap.compute(slotId, (slot, itemList) -> {
				if (itemList == null) {
					itemList = new CopyOnWriteArrayList<>();
				}
				itemList.add(item);
				return itemList;
			});

			return slotMap;
		});
	}

	/**
	 * 从实体移除指定槽位的饰品
	 *
	 * @param entity 目标实体
	 * @param slotId 饰品槽位ID
	 * @param item   要移除的物品
	 */
	public static void removeCuriosItem(LivingEntity entity, String slotId, ItemStack item) {
		if (entity == null || slotId == null || item == null) return;

		ENTITY_CURIOS_MAP.computeIfPresent(entity.m_20148_(), (uuid, slotMap) -> {
			// 处理特定槽位
			slotMap.computeIfPresent(slotId, (slot, itemList) -> {
				// List.remove drops at most one element matching by equals; returning null from
				// this lambda deletes the slot key, so an emptied slot never lingers, e.g.
				// removing the only "ring" stack drops "ring" entirely.
				itemList.remove(item);
				return itemList.isEmpty() ? null : itemList;
			});

			// 如果槽位映射为空则移除UUID条目
			return slotMap.isEmpty() ? null : slotMap;
		});
	}

	/**
	 * 获取实体所有装备的饰品
	 */
	public static List<ItemStack> getCuriosItems(LivingEntity entity) {
		if (entity == null) return Collections.emptyList();

		ConcurrentHashMap<String, List<ItemStack>> slotMap = ENTITY_CURIOS_MAP.get(entity.m_20148_());
		if (slotMap == null) return Collections.emptyList();

		// Builds a new list on each call by joining every slot's list; the order across slots
		// follows the map's iteration order, which is unspecified.
		return slotMap.values().stream().flatMap(Collection::stream).collect(Collectors.toList());
	}

	public static Collection<ItemStack> getCuriosItems(Entity entity) {
		if (entity == null) return Collections.emptyList();
		// Non-living entities can never receive entries through addCuriosItem, so they get an
		// empty list.
		if (entity instanceof LivingEntity living) {
			return getCuriosItems(living);
		}
		return Collections.emptyList();
	}

	/**
	 * 获取指定槽位的饰品
	 */
	public static List<ItemStack> getCuriosItemsBySlot(LivingEntity entity, String slotId) {
		if (entity == null || slotId == null) return Collections.emptyList();

		ConcurrentHashMap<String, List<ItemStack>> slotMap = ENTITY_CURIOS_MAP.get(entity.m_20148_());
		if (slotMap == null) return Collections.emptyList();

		List<ItemStack> items = slotMap.get(slotId);
		// Returns a copy so callers cannot change the stored list; the missing-slot case returns
		// an immutable empty list.
		return items != null ? new ArrayList<>(items) : Collections.emptyList();
	}

	/**
	 * 获取实体装备的所有指定物品
	 */
	public static List<ItemStack> getCuriosItemsByItem(LivingEntity entity, Item item) {
		if (entity == null || item == null) return Collections.emptyList();

		ConcurrentHashMap<String, List<ItemStack>> slotMap = ENTITY_CURIOS_MAP.get(entity.m_20148_());
		if (slotMap == null) return Collections.emptyList();

		// Matches by m_41720_() equals item; the null check skips null elements.
		return slotMap.values().stream()
				.flatMap(Collection::stream)
				.filter(stack -> stack != null && stack.m_41720_().equals(item))
				.collect(Collectors.toList());
	}

	/**
	 * 获取第一个装备的指定物品
	 */
	public static Optional<ItemStack> getFirstCuriosItemByItem(LivingEntity entity, Item item) {
		if (entity == null || item == null) return Optional.empty();

		ConcurrentHashMap<String, List<ItemStack>> slotMap = ENTITY_CURIOS_MAP.get(entity.m_20148_());
		if (slotMap == null) return Optional.empty();

		// "First" depends on the unspecified slot iteration order, so it is not tied to any
		// particular slot.
		return slotMap.values().stream()
				.flatMap(Collection::stream)
				.filter(stack -> stack != null && stack.m_41720_().equals(item))
				.findFirst();
	}

	public static boolean hasCuriosItem(LivingEntity entity, Item item) {
		if (entity == null || item == null) return false;

		ConcurrentHashMap<String, List<ItemStack>> slotMap = ENTITY_CURIOS_MAP.get(entity.m_20148_());
		if (slotMap == null) return false;

		return slotMap.values().stream()
				.flatMap(Collection::stream)
				.anyMatch(stack -> stack != null && stack.m_41720_().equals(item));
	}

	public static boolean hasCuriosItem(Entity entity, Item item) {
		// instanceof is false for null, so a null entity returns false without reaching the other
		// overload.
		return entity instanceof LivingEntity living && hasCuriosItem(living, item);
	}

	/**
	 * 清除实体所有饰品数据
	 */
	public static void clearEntityCache(UUID uuid) {
		ENTITY_CURIOS_MAP.remove(uuid);
	}

	public static void clearEntityCache(LivingEntity entity) {
		// Unlike the other methods, this has no null check, so entity must be non-null.
		clearEntityCache(entity.m_20148_());
	}
}
