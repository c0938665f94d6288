/*
 * Equips items into Curios slots for a player and checks whether an entity wears a given item. The
 * public entry points take a list that is retried in rounds, a single stack whose slot identifier
 * is returned, or a named slot type. Every equip path ends in equipItem, which puts one item of
 * the stack into the slot, applies its attribute and slot modifiers, runs onEquip and, on a
 * server, the equip trigger, and then consumes one item from the caller's stack. With force set,
 * an occupied index is emptied first: the old item's unequip hook runs, its modifiers are removed,
 * and it goes back to the inventory or is dropped at the player. The Curios inventory is resolved
 * again on each lookup, so no state is kept between calls.
 */
package org.calnono.chapterofyuusha3.utils;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;

import org.calnono.chapterofyuusha3.config.core.AutoEquipCurioConfig;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotAttribute;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.ISlotType;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.common.util.EquipCurioTrigger;

/**
 * Stateless holder. All methods are static, and the only field is the constant predicate in the
 * nested class.
 */
public class CuriosUtils {
    /**
     * 自动佩戴饰品
     */
    public static class AutoEquipCurio {

        /*基础方法*/
        // 空值检测断言
        private static final Predicate<ItemStack> NON_EMPTY_STACK = stack -> !stack.m_41619_();

        // 将单个物品装备到任意可用插槽
        private static boolean autoEquipCurio(Player player, ItemStack stack, boolean force) {
            // 快速失败：空物品直接返回
            if (stack.m_41619_()) return false;

            // resolve() turns the capability into an Optional, so an entity without a Curios
            // inventory gives false instead of failing. The force flag is passed down unchanged.
            return CuriosApi.getCuriosInventory(player).resolve()
                    .map(handler -> tryEquipToValidSlot(player, stack, handler, force))
                    .orElse(false);
        }

        // 尝试装备到有效插槽
        private static boolean tryEquipToValidSlot(Player player, ItemStack stack,
                                                   ICuriosItemHandler handler, boolean force) {
            // 获取物品可用的所有插槽
            Map<String, ISlotType> validSlots = CuriosApi.getItemStackSlots(stack, player);

            // 获取物品的 ICurio 实例
            LazyOptional<ICurio> currentCurio = CuriosApi.getCurio(stack);

            // 遍历所有有效插槽寻找可用位置
            for (Map.Entry<String, ISlotType> entry : validSlots.entrySet()) {
                // Slot types are tried in the iteration order of the map returned by
                // getItemStackSlots. The first type that accepts the item wins, so the chosen slot
                // depends on that order and not on any ranking.
                String slotIdentifier = entry.getKey();

                // A slot type the item may use but the player has no stacks handler for is
                // skipped.
                Optional<ICurioStacksHandler> stacksHandler = handler.getStacksHandler(slotIdentifier);
                if (stacksHandler.isPresent() &&
                        tryEquipToSlot(player, stack, slotIdentifier, stacksHandler.get(), currentCurio, force)) {
                    return true; // 装备成功，直接返回
                }
            }
            return false; // 所有位置都尝试后仍无法装备
        }

        // 尝试装备到指定插槽
        private static boolean tryEquipToSlot(Player player, ItemStack stack, String slotIdentifier,
                                              ICurioStacksHandler slotHandler, LazyOptional<ICurio> currentCurio, boolean force) {
            // 遍历插槽中的每个格子
            for (int i = 0; i < slotHandler.getSlots(); i++) {
                // 创建插槽上下文
                SlotContext slotContext = createSlotContext(slotIdentifier, player, i, slotHandler);

                // 如果强制替换或者当前格子为空，且物品可以装备到该格子
                if ((force || slotHandler.getStacks().getStackInSlot(i).m_41619_()) &&
                        canEquipToSlot(stack, slotContext, currentCurio)) {
                    // The first index that passes is used, starting at index 0. With force set, an
                    // occupied index qualifies, so an acceptable occupied index 0 is replaced even
                    // when a later index is free. Example: indices [ring A, empty] with force
                    // true: ring A at index 0 is replaced.
                    return equipItem(player, stack, slotContext, slotHandler, currentCurio, force);
                }
            }
            return false;
        }

        // 创建插槽上下文
        private static SlotContext createSlotContext(String slotIdentifier, LivingEntity entity,
                                                     int index, ICurioStacksHandler handler) {
            // The size check covers a render list shorter than the slot count, and a missing entry
            // counts as false. Example: a render list of size 1 with index 2 gives render false.
            boolean render = handler.getRenders().size() > index && handler.getRenders().get(index);
            // The fourth argument is the literal false for every context built in this class.
            return new SlotContext(slotIdentifier, entity, index, false, render);
        }

        // 检查物品是否可以装备到指定插槽
        private static boolean canEquipToSlot(ItemStack stack, SlotContext slotContext,
                                              LazyOptional<ICurio> currentCurio) {
            // 快速检查：首先验证物品是否可以放入这个插槽
            if (!CuriosApi.isStackValid(slotContext, stack)) return false;

            // 再检查当前 ICurio 是否允许装备
            AtomicBoolean canEquip = new AtomicBoolean(false);
            // The AtomicBoolean only carries the result out of the lambda.
            currentCurio.ifPresent(curio -> canEquip.set(curio.canEquip(slotContext)));
            // If the stack has no ICurio capability the value stays false, so an item that passes
            // isStackValid but lacks ICurio is refused.
            return canEquip.get();
        }

        // 装备物品到指定位置（统一处理逻辑）
        private static boolean equipItem(Player player, ItemStack stack, SlotContext slotContext,
                                         ICurioStacksHandler slotHandler, LazyOptional<ICurio> currentCurio, boolean force) {
            // 获取当前格子中的物品（如果有）
            ItemStack prevStack = slotHandler.getStacks().getStackInSlot(slotContext.index()).m_41777_();

            // 当执行替换时，先处理原有物品
            if (force && !prevStack.m_41619_()) {
                // 获取 ICurio 实例并调用卸下逻辑
                handleForcedReplacement(player, slotContext, slotHandler, prevStack);
            }

            // 设置新物品到格子
            slotHandler.getStacks().setStackInSlot(slotContext.index(), stack.m_255036_(1));

            // 应用属性修改
            applyAttributeModifiers(player, slotContext, stack, slotHandler);

            // 触发装备效果和事件
            triggerEquipEvents(player, stack, slotContext, currentCurio, prevStack);

            // 消耗原物品堆：格子里放入的是其中一件，替换时也一样
            // By this point the previous item's unequip and modifier removal have run,
            // followed by the new item's modifiers and onEquip, which receives the old stack
            // as prevStack. The previous item was read before the slot was rewritten.
            stack.m_41774_(1);

            // Returns true unconditionally once reached. Whether the item may go into this index
            // is decided by canEquipToSlot before any caller gets here.
            return true;
        }

        // 处理强制替换时的原有物品
        private static void handleForcedReplacement(Player player, SlotContext slotContext,
                                                    ICurioStacksHandler slotHandler, ItemStack prevStack) {
            // 获取原有物品的 ICurio 实例
            LazyOptional<ICurio> prevCurio = CuriosApi.getCurio(prevStack);

            // 触发卸下效果
            prevCurio.ifPresent(curio -> curio.onUnequip(slotContext, prevStack));

            // 移除属性修改
            removeAttributeModifiers(player, slotContext, prevStack, slotHandler);

            // 将原有物品添加到玩家背包或掉落在地；交出的是副本，prevStack 留给新物品的 onEquip
            ItemStack returned = prevStack.m_41777_();
            // A false result means the inventory did not take the copy, and only then is it
            // dropped at the player.
            if (!player.m_150109_().m_36054_(returned)) {
                player.m_36176_(returned, false); // 如果背包满了，则掉落在玩家位置
            }

            // 清空原有格子
            slotHandler.getStacks().setStackInSlot(slotContext.index(), ItemStack.f_41583_);
        }

        // 移除属性修改
        private static void removeAttributeModifiers(Player player, SlotContext slotContext, ItemStack stack,
                                                     ICurioStacksHandler slotHandler) {
            // 获取原有物品的属性修改并移除
            UUID uuid = CuriosApi.getSlotUuid(slotContext);
            // The UUID is derived from the slot context. Removal therefore builds its modifiers
            // from the same slot identifier and index that were used when the item went in.
            Multimap<Attribute, AttributeModifier> attributeMap = CuriosApi.getAttributeModifiers(slotContext, uuid, stack);
            Multimap<String, AttributeModifier> slotModifiers = HashMultimap.create();
            // Splits out the SlotAttribute entries, so that attributeMap holds only player
            // attributes and slotModifiers holds per-slot-type modifiers.
            separateSlotAttributes(attributeMap, slotModifiers);

            // 应用移除属性
            player.m_21204_().m_22161_(attributeMap);
            // Slot modifiers belong to the whole Curios inventory rather than to one stacks
            // handler, so the inventory is resolved again here.
            CuriosApi.getCuriosInventory(player).resolve()
                    .ifPresent(handler -> handler.removeSlotModifiers(slotModifiers));
        }

        // 应用属性修改
        private static void applyAttributeModifiers(Player player, SlotContext slotContext, ItemStack stack,
                                                    ICurioStacksHandler slotHandler) {
            // 获取当前物品的属性修改并应用
            UUID uuid = CuriosApi.getSlotUuid(slotContext);
            // Mirrors removeAttributeModifiers step for step, so the same context and stack remove
            // exactly what this call adds.
            Multimap<Attribute, AttributeModifier> attributeMap = CuriosApi.getAttributeModifiers(slotContext, uuid, stack);
            Multimap<String, AttributeModifier> slotModifiers = HashMultimap.create();
            separateSlotAttributes(attributeMap, slotModifiers);

            // 应用属性修改
            player.m_21204_().m_22178_(attributeMap);
            // This is the counterpart of removeSlotModifiers in the removal path.
            CuriosApi.getCuriosInventory(player).resolve()
                    .ifPresent(handler -> handler.addTransientSlotModifiers(slotModifiers));
        }


        // 分离插槽属性
        private static void separateSlotAttributes(Multimap<Attribute, AttributeModifier> attributeMap,
                                                   Multimap<String, AttributeModifier> slotModifiers) {
            // Matching keys are collected first and removed after the loop, because calling
            // removeAll while iterating keySet would change the collection during iteration.
            Set<SlotAttribute> toRemove = new HashSet<>();
            attributeMap.keySet().forEach(attribute -> {
                if (attribute instanceof SlotAttribute wrapper) {
                    // putAll copies the modifiers into slotModifiers before removeAll clears them
                    // from attributeMap, so they are kept. Example: {armor: m1, slot "ring": m2}
                    // becomes slotModifiers {"ring": [m2]} and attributeMap {armor: m1}.
                    slotModifiers.putAll(wrapper.getIdentifier(), attributeMap.get(attribute));
                    toRemove.add(wrapper);
                }
            });
            toRemove.forEach(attributeMap::removeAll);
        }

        // 触发装备相关事件
        private static void triggerEquipEvents(Player player, ItemStack stack, SlotContext slotContext,
                                               LazyOptional<ICurio> currentCurio, ItemStack prevStack) {
            // 触发原 ICurio 的 onEquip 效果
            currentCurio.ifPresent(curio -> curio.onEquip(slotContext, prevStack));

            // 如果是服务器端，触发装备事件
            if (player instanceof ServerPlayer serverPlayer && player.m_9236_() instanceof ServerLevel serverLevel) {
                // Fires only when both the player and its level are server-side types, so calls on
                // the client skip it. The player's coordinates are passed as the location.
                EquipCurioTrigger.INSTANCE.trigger(slotContext, serverPlayer, stack, serverLevel,
                        player.m_20185_(), player.m_20186_(), player.m_20189_());
            }
        }

        /*对外方法*/
        // 批量装备（带失败重试机制）
        public static boolean autoEquipCurio(List<ItemStack> itemsToEquip, Player player) {
            return autoEquipCurio(itemsToEquip, player, false);
        }

        public static boolean autoEquipCurio(List<ItemStack> itemsToEquip, Player player, boolean force) {
            // An empty list counts as full success.
            if (itemsToEquip.isEmpty()) return true;

            // Works on a copy so the caller's list is left as it is. The stacks themselves are
            // shared and are consumed as they are equipped.
            List<ItemStack> remainingItems = new ArrayList<>(itemsToEquip);
            // The loop runs at most maxRetries + 1 rounds. Example: maxRetries 2 gives rounds 0, 1
            // and 2.
            int maxRetries = AutoEquipCurioConfig.curiosEquipmentRetries;

            // 多轮重试装备失败的物品
            for (int retry = 0; !remainingItems.isEmpty() && retry <= maxRetries; retry++) {
                boolean equippedAny = equipItemsInBatch(remainingItems, player, force);
                // Round 0 never ends the loop early. From round 1 on, a round that equips nothing
                // stops it. A later round can succeed where an earlier one failed because an item
                // equipped in between may have added slots through its slot modifiers.
                if (!equippedAny && retry > 0) break; // 本轮无进展，提前退出
            }
            // True only if every stack was equipped. An empty stack in the list is never removed,
            // so it makes the result false.
            return remainingItems.isEmpty();
        }

        // 批量装备物品
        private static boolean equipItemsInBatch(List<ItemStack> items, Player player, boolean force) {
            boolean equippedAny = false;
            Iterator<ItemStack> iterator = items.iterator();

            while (iterator.hasNext()) {
                ItemStack stack = iterator.next();
                // The name is read before the attempt, because equipping consumes one item from
                // this very stack.
                Component displayName = stack.m_41611_();

                // Only one item of each stack is equipped per call.
                if (NON_EMPTY_STACK.test(stack) && autoEquipCurio(player, stack, force)) {
                    sendEquipSuccessMessage(player, displayName);
                    // After success the stack leaves the list even if it still holds more items.
                    iterator.remove();
                    equippedAny = true;
                }
            }
            return equippedAny;
        }

        // 发送装备成功消息
        private static void sendEquipSuccessMessage(Player player, Component displayName) {
            // The item name is passed as the argument of the translation key.
            if (AutoEquipCurioConfig.sendPlayerMessage) {
                player.m_213846_(Component.m_237110_(
                        "message.chapter_of_yuusha_3_core.auto_equip_curio.success", displayName));
            }
        }

        // 装备到指定槽位
        public static boolean equipToSlot(ServerPlayer player, ItemStack item, String slotId) {
            return equipToSlot(player, item, slotId, false);
        }

        public static boolean equipToSlot(ServerPlayer player, ItemStack item, String slotId, boolean force) {
            if (item.m_41619_()) return false;

            // Forced mode takes the first index that accepts the item, occupied or not. Otherwise
            // only the first empty index is tried, and a refusal there fails the call without
            // trying later empty indices.
            if (force) {
                return tryForceEquipToSlot(player, item, slotId);
            } else {
                Optional<Integer> emptySlot = findEmptySlot(player, slotId);
                return emptySlot.isPresent() && equipItemToSlot(player, item, slotId, emptySlot.get(), force);
            }
        }

        // 尝试强制装备到指定槽位
        private static boolean tryForceEquipToSlot(ServerPlayer player, ItemStack item, String slotId) {
            // Resolves the inventory and handler here only to loop over the indices.
            // equipItemToSlot resolves them again for the index it picks.
            Optional<ICuriosItemHandler> optionalHandler = CuriosApi.getCuriosInventory(player).resolve();
            if (optionalHandler.isPresent()) {
                Optional<ICurioStacksHandler> stacksHandler = optionalHandler.get().getStacksHandler(slotId);
                if (stacksHandler.isPresent()) {
                    for (int i = 0; i < stacksHandler.get().getSlots(); i++) {
                        SlotContext slotContext = createSlotContext(slotId, player, i, stacksHandler.get());
                        LazyOptional<ICurio> currentCurio = CuriosApi.getCurio(item);
                        if (canEquipToSlot(item, slotContext, currentCurio)) {
                            // equipItemToSlot repeats canEquipToSlot before calling equipItem, so
                            // the chosen index is checked twice.
                            return equipItemToSlot(player, item, slotId, i, true);
                        }
                    }
                }
            }
            return false;
        }

        // 装备物品并返回所用槽位ID
        public static Optional<String> autoEquipCurio(ItemStack item, ServerPlayer player) {
            return autoEquipCurio(item, player, false);
        }

        public static Optional<String> autoEquipCurio(ItemStack item, ServerPlayer player, boolean force) {
            if (item.m_41619_()) return Optional.empty();

            // Returns the slot type identifier, not the index. The result is empty when the item
            // is empty, the player has no Curios inventory, or no slot accepts the item.
            Optional<ICuriosItemHandler> optionalHandler = CuriosApi.getCuriosInventory(player).resolve();
            if (optionalHandler.isPresent()) {
                return findSuitableSlotForItem(item, player, optionalHandler.get(), force);
            }
            return Optional.empty();
        }

        // 装备饰品到合适槽位并返回槽位ID
        private static Optional<String> findSuitableSlotForItem(ItemStack item, ServerPlayer player,
                                                                ICuriosItemHandler handler, boolean force) {
            Map<String, ISlotType> validSlots = CuriosApi.getItemStackSlots(item, player);

            for (Map.Entry<String, ISlotType> entry : validSlots.entrySet()) {
                String slotIdentifier = entry.getKey();
                // Forced mode scans every index of each slot type in order and returns at the
                // first one that both accepts the item and is equipped.
                if (force) {
                    // 强制覆盖：检查是否可以装备到这个槽位
                    Optional<ICurioStacksHandler> stacksHandler = handler.getStacksHandler(slotIdentifier);
                    if (stacksHandler.isPresent()) {
                        for (int i = 0; i < stacksHandler.get().getSlots(); i++) {
                            SlotContext slotContext = createSlotContext(slotIdentifier, player, i, stacksHandler.get());
                            LazyOptional<ICurio> currentCurio = CuriosApi.getCurio(item);
                            if (canEquipToSlot(item, slotContext, currentCurio) &&
                                    equipItemToSlot(player, item, slotIdentifier, i, true)) {
                                return Optional.of(slotIdentifier);
                            }
                        }
                    }
                } else {
                    // 寻找空槽位
                    Optional<Integer> emptySlot = findEmptySlot(player, slotIdentifier);
                    // Non-forced mode checks only the first empty index of each slot type. If the
                    // item is refused there, the next slot type is tried.
                    if (emptySlot.isPresent()) {
                        Optional<ICurioStacksHandler> stacksHandler = handler.getStacksHandler(slotIdentifier);
                        if (stacksHandler.isPresent()) {
                            // 检查是否可以装备到这个槽位
                            SlotContext slotContext = createSlotContext(slotIdentifier, player, emptySlot.get(), stacksHandler.get());
                            LazyOptional<ICurio> currentCurio = CuriosApi.getCurio(item);
                            if (canEquipToSlot(item, slotContext, currentCurio) &&
                                    equipItemToSlot(player, item, slotIdentifier, emptySlot.get(), false)) {
                                return Optional.of(slotIdentifier);
                            }
                        }
                    }
                }
            }
            return Optional.empty();
        }

        // 查找空槽位
        private static Optional<Integer> findEmptySlot(Player player, String slotId) {
            // Gives empty both when the slot type is missing and when every index is occupied, so
            // callers cannot tell these cases apart.
            Optional<ICuriosItemHandler> optionalHandler = CuriosApi.getCuriosInventory(player).resolve();
            if (optionalHandler.isPresent()) {
                Optional<ICurioStacksHandler> stacksHandler = optionalHandler.get().getStacksHandler(slotId);
                if (stacksHandler.isPresent()) {
                    return findFirstEmptySlot(stacksHandler.get());
                }
            }
            return Optional.empty();
        }

        // 找到第一个空的槽位
        private static Optional<Integer> findFirstEmptySlot(ICurioStacksHandler slotHandler) {
            // Scans from the lowest index. A handler with zero slots gives empty.
            for (int i = 0; i < slotHandler.getSlots(); i++) {
                if (slotHandler.getStacks().getStackInSlot(i).m_41619_()) {
                    return Optional.of(i);
                }
            }
            return Optional.empty();
        }

        // 装备物品到指定槽位
        private static boolean equipItemToSlot(Player player, ItemStack item, String slotId, int slotIndex) {
            return equipItemToSlot(player, item, slotId, slotIndex, false);
        }

        private static boolean equipItemToSlot(Player player, ItemStack item, String slotId, int slotIndex, boolean force) {
            // Re-resolves the inventory and handler from the identifier, so callers only need to
            // pass the identifier and index.
            Optional<ICuriosItemHandler> optionalHandler = CuriosApi.getCuriosInventory(player).resolve();
            if (optionalHandler.isPresent()) {
                Optional<ICurioStacksHandler> stacksHandler = optionalHandler.get().getStacksHandler(slotId);
                if (stacksHandler.isPresent()) {
                    SlotContext slotContext = createSlotContext(slotId, player, slotIndex, stacksHandler.get());
                    LazyOptional<ICurio> currentCurio = CuriosApi.getCurio(item);

                    if (canEquipToSlot(item, slotContext, currentCurio)) {
                        // With force false and an occupied index, equipItem writes over the slot
                        // without returning the old item. The non-forced callers here take the
                        // index from findEmptySlot, so that index is empty.
                        return equipItem(player, item, slotContext, stacksHandler.get(), currentCurio, force);
                    }
                }
            }
            return false;
        }
    }

    /*其他方法*/
    // 是否存在饰品物品的方法
    public static boolean hasCurioItem(LivingEntity entity, Item item) {
        Optional<ICuriosItemHandler> curiosItemHandlerOptional = CuriosApi.getCuriosInventory(entity).resolve();
        if (curiosItemHandlerOptional.isPresent()) {
            ICuriosItemHandler curiosItemHandler = curiosItemHandlerOptional.get();
            // Checks the whole Curios inventory for the item. An entity without a Curios inventory
            // gives false.
            Optional<SlotResult> firstCurio = curiosItemHandler.findFirstCurio(item);
            return firstCurio.isPresent();
        }
        return false;
    }

    // 获取饰品物品的方法
    public static ItemStack getFirstCurioItemStack(LivingEntity entity, Item item) {
        Optional<ICuriosItemHandler> curiosItemHandlerOptional = CuriosApi.getCuriosInventory(entity).resolve();
        if (curiosItemHandlerOptional.isPresent()) {
            ICuriosItemHandler curiosItemHandler = curiosItemHandlerOptional.get();
            Optional<SlotResult> firstCurio = curiosItemHandler.findFirstCurio(item);
            if (firstCurio.isPresent()) {
                return firstCurio.get().stack();
            }
        }
        // Returns the same constant that handleForcedReplacement writes into a cleared slot, both
        // when there is no inventory and when the item is not found.
        return ItemStack.f_41583_;
    }
}
