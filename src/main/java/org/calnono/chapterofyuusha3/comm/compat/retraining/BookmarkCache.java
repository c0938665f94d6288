/*
 * Keeps a list of bookmarked stacks per player UUID in a concurrent map, with each list guarded by
 * synchronizing on the list itself. Adding stores a copy of each non-empty stack not yet present.
 * Removing drops every bookmark matching a given stack, and reading returns an immutable snapshot.
 */
package org.calnono.chapterofyuusha3.comm.compat.retraining;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Server-side bookmarks of each player, kept in sync by BookmarkCacheUpdatePacket. Stacks are
 * compared by item and tag, so a bookmark is stored once.
 */
public class BookmarkCache {
    public enum BookmarkOperation {
        ADD,
        REMOVE,
        CLEAR
    }

    private static final Map<UUID, List<ItemStack>> BOOKMARKS = new ConcurrentHashMap<>();

    public static void addItem(ServerPlayer player, Set<ItemStack> stacks) {
        // computeIfAbsent creates the list atomically, so two concurrent first adds for one player
        // share a single list.
        List<ItemStack> bookmarks = BOOKMARKS.computeIfAbsent(player.m_20148_(), uuid -> new ArrayList<>());
        synchronized (bookmarks) {
            for (ItemStack stack : stacks) {
                // The list is checked after each add, so duplicates inside one incoming set are
                // stored once as well.
                if (stack.m_41619_() || contains(bookmarks, stack)) continue;
                bookmarks.add(stack.m_41777_());
            }
        }
    }

    public static void removeItem(ServerPlayer player, Set<ItemStack> stacks) {
        List<ItemStack> bookmarks = BOOKMARKS.get(player.m_20148_());
        if (bookmarks == null) return;
        synchronized (bookmarks) {
            // Any bookmark matching any given stack is removed, and a player without an entry was
            // already returned early.
            bookmarks.removeIf(bookmark -> contains(stacks, bookmark));
        }
    }

    public static List<ItemStack> getBookmarks(ServerPlayer player) {
        // A player with no entry yields an empty snapshot.
        List<ItemStack> bookmarks = BOOKMARKS.getOrDefault(player.m_20148_(), List.of());
        synchronized (bookmarks) {
            return List.copyOf(bookmarks);
        }
    }

    public static void clear(ServerPlayer player) {
        // Drops the player's whole list; a later addItem starts a fresh one.
        BOOKMARKS.remove(player.m_20148_());
    }

    private static boolean contains(Iterable<ItemStack> stacks, ItemStack stack) {
        for (ItemStack other : stacks) {
            if (ItemStack.m_150942_(other, stack)) return true;
        }
        return false;
    }
}
