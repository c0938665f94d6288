/*
 * Base for packets that carry an ordered list of block positions. It writes a count followed by
 * each position and reads them back in the same order. Subclasses call super.encode and the buffer
 * constructor first, then add their own fields after the positions.
 */
package org.calnono.chapterofyuusha3.network.pack.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

import org.calnono.chapterofyuusha3.api.IPacket;

public abstract class AbstractBlockPosListPacket implements IPacket {
    protected final List<BlockPos> positions;

    public AbstractBlockPosListPacket(List<BlockPos> positions) {
        // List.copyOf makes an immutable copy and rejects null elements, so a sending-side packet
        // cannot be changed through the caller's list.
        this.positions = List.copyOf(positions);
    }

    public AbstractBlockPosListPacket(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        // On the receiving side the list is a mutable ArrayList presized to the decoded count.
        this.positions = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            positions.add(buf.m_130135_());
        }
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(positions.size());
        for (BlockPos pos : positions) {
            buf.m_130064_(pos);
        }
    }

    public List<BlockPos> getPositions() {
        // Callers get a read-only view whichever constructor built the packet.
        return Collections.unmodifiableList(positions);
    }

    public int getSize() {
        return positions.size();
    }

    public boolean isEmpty() {
        return positions.isEmpty();
    }
}
