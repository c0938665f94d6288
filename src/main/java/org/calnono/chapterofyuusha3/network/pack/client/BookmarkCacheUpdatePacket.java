/*
 * Carries a set of item stacks and an add, remove or clear operation to the receiving side. There
 * it is applied to the sending player's bookmark cache on the main thread. The buffer constructor
 * reads a count, that many stacks and then the operation enum, which is the same order encode
 * writes them.
 */
package org.calnono.chapterofyuusha3.network.pack.client;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import org.calnono.chapterofyuusha3.api.IPacket;
import org.calnono.chapterofyuusha3.comm.compat.retraining.BookmarkCache;

public class BookmarkCacheUpdatePacket implements IPacket {
    /**
     * Filled once in a constructor and never changed afterwards; a HashSet means stacks the set
     * treats as equal are sent once.
     */
    private final Set<ItemStack> bookmarks = new HashSet<>();
    private final BookmarkCache.BookmarkOperation bookmarkOperation;

    public BookmarkCacheUpdatePacket(FriendlyByteBuf buf) {
        // The count is read first because encode writes the size before the stacks; reading out of
        // order would misparse the whole packet.
        int size = buf.m_130242_();
        for (int i = 0; i < size; i++) {
            bookmarks.add(buf.m_130267_());
        }
        this.bookmarkOperation = buf.m_130066_(BookmarkCache.BookmarkOperation.class);
    }

    public BookmarkCacheUpdatePacket(ItemStack stack, BookmarkCache.BookmarkOperation bookmarkOperation) {
        bookmarks.add(stack);
        this.bookmarkOperation = bookmarkOperation;
    }

    /**
     * Copies the caller's set, so later changes to that set do not alter the packet.
     */
    public BookmarkCacheUpdatePacket(Set<ItemStack> bookmarks, BookmarkCache.BookmarkOperation bookmarkOperation) {
        this.bookmarks.addAll(bookmarks);
        this.bookmarkOperation = bookmarkOperation;
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(bookmarks.size());
        for (ItemStack bookmark : bookmarks) {
            buf.m_130055_(bookmark);
        }
        buf.m_130068_(bookmarkOperation);
    }

    @Override
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            ServerPlayer player = contextSupplier.get().getSender();
            // A missing sender leaves the cache untouched. CLEAR ignores the carried stacks
            // entirely.
            if (player != null) {
                switch (bookmarkOperation) {
                    case ADD -> BookmarkCache.addItem(player, bookmarks);
                    case REMOVE -> BookmarkCache.removeItem(player, bookmarks);
                    case CLEAR -> BookmarkCache.clear(player);
                }
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
