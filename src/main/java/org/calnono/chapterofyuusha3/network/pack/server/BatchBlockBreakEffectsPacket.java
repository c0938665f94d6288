/*
 * Plays block-break effects on the client for a batch of positions. Each position is paired by
 * index with a block state id. The wire layout is the base position list, then a count and that
 * many ids. The handler checks that the two lists have equal length before queuing the effect loop
 * on the client's main thread.
 */
package org.calnono.chapterofyuusha3.network.pack.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

public class BatchBlockBreakEffectsPacket extends AbstractBlockPosListPacket{
    private final List<Integer> blockStateIds;

    public BatchBlockBreakEffectsPacket(List<BlockPos> positions, List<Integer> blockStateIds) {
        super(positions);
        // Positions and ids must line up index by index; for example, ids.get(1) belongs to
        // positions.get(1).
        this.blockStateIds = List.copyOf(blockStateIds);
    }

    public BatchBlockBreakEffectsPacket(FriendlyByteBuf buf) {
        // The positions must be read first, because super.encode writes them ahead of the ids.
        super(buf);
        int size = buf.m_130242_();
        this.blockStateIds = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            blockStateIds.add(buf.m_130242_());
        }
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        super.encode(buf);
        buf.m_130130_(blockStateIds.size());
        for (int stateId : blockStateIds) {
            buf.m_130130_(stateId);
        }
    }

    @Override
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();

        // 验证数据一致性
        if (!isValid()) {
            ChapterOfYuusha3Core.LOGGER.error("严重错误BatchBlockBreakEffectsPacket网络包出现方块数据不匹配");
            return;
        }

        context.enqueueWork(() -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            // Nothing is played if the client has no level loaded or the batch is empty.
            if (level == null || positions.isEmpty()) {
                return;
            }

            // 播放方块破坏特效
            for (int i = 0; i < positions.size(); i++) {
                // Uses the same index i for both lists, which is only safe because isValid was
                // checked earlier.
                level.m_46796_(2001, positions.get(i), blockStateIds.get(i));
            }
        });
        context.setPacketHandled(true);
    }

    /**
     * Compares only the lengths of the two lists.
     */
    public boolean isValid() {
        return positions.size() == blockStateIds.size();
    }
}
