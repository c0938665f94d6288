package org.calnono.chapterofyuusha3.api;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Every packet of ModNetwork: writes itself to the buffer and handles itself on arrival.
 */
public interface IPacket {
    void encode(FriendlyByteBuf buf);

    void handle(Supplier<NetworkEvent.Context> contextSupplier);
}
