/*
 * Client-bound packet carrying block positions through AbstractBlockPosListPacket. On arrival it
 * queues work on the client thread that fires vanilla level event 1501 at each position.
 */
package org.calnono.chapterofyuusha3.network.pack.server;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Plays the liquid transformation effect (fizz sound and smoke) at each position on the client.
 */
public class LiquidTransformationEffectsPacket extends AbstractBlockPosListPacket {
    /**
     * Vanilla level event for lava turning into stone.
     */
    private static final int LAVA_FIZZ = 1501;

    /**
     * Sending side: the list given here is what the base class writes to the buffer.
     */
    public LiquidTransformationEffectsPacket(List<BlockPos> positions) {
        super(positions);
    }

    /**
     * Receiving side: the base class reads the position list back from the buffer.
     */
    public LiquidTransformationEffectsPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // The client level is null while no world is loaded, and the packet is then ignored.
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level == null) return;
            for (BlockPos pos : positions) {
                // The event is raised on the local client level with data 0, so it plays here and
                // is not sent on.
                level.m_46796_(LAVA_FIZZ, pos, 0);
            }
        });
        // Marked handled at once; the queued work runs later on the main client thread.
        context.setPacketHandled(true);
    }
}
