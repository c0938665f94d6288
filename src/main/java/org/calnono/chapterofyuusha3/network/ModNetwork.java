/*
 * Sets up the mod's single network channel and registers every packet type on it with numeric ids
 * taken in registration order. The setup event handler queues the registration and sets a flag
 * that other code can read through isRegistered. Each registration ties a packet class to its
 * encode method, a constructor that reads it back from a buffer, and its handle method.
 */
package org.calnono.chapterofyuusha3.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.calnono.chapterofyuusha3.network.pack.client.BookmarkCacheUpdatePacket;
import org.calnono.chapterofyuusha3.network.pack.client.MagnetUpdatePacket;
import org.calnono.chapterofyuusha3.network.pack.server.AbstractBlockPosListPacket;
import org.calnono.chapterofyuusha3.network.pack.server.BatchBlockBreakEffectsPacket;
import org.calnono.chapterofyuusha3.network.pack.server.ConfigSyncPacket;
import org.calnono.chapterofyuusha3.network.pack.server.LiquidTransformationEffectsPacket;

public class ModNetwork {
    /**
     * Both sides compare the other side's version to this exact string, so changing it makes peers
     * with the old value unable to connect on this channel.
     */
    private static final String PROTOCOL_VERSION = "1";

    /**
     * The same equality test is used for client and server acceptance, so only a peer reporting
     * "1" is accepted in either direction.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("chapter_of_yuusha_3_core", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );
    /**
     * Set as soon as registration is queued, not when the queued work actually runs.
     */
    private static boolean registered = false;
    /**
     * Incremented by nextId on every registration, so ids run 0 to 4 in the order the calls appear
     * in register.
     */
    private static int packetId = 0;

    /**
     * Ids depend on call order, so both sides must run this same sequence; reordering or inserting
     * a line shifts the ids of every later packet.
     */
    private static void register(){
        INSTANCE.registerMessage(nextId(), LiquidTransformationEffectsPacket.class, AbstractBlockPosListPacket::encode,
                LiquidTransformationEffectsPacket::new, LiquidTransformationEffectsPacket::handle);
        INSTANCE.registerMessage(nextId(), BatchBlockBreakEffectsPacket.class, BatchBlockBreakEffectsPacket::encode,
                BatchBlockBreakEffectsPacket::new, BatchBlockBreakEffectsPacket::handle);
        INSTANCE.registerMessage(nextId(),ConfigSyncPacket.class,ConfigSyncPacket::encode,
                ConfigSyncPacket::new,ConfigSyncPacket::handle);
        INSTANCE.registerMessage(nextId(),BookmarkCacheUpdatePacket.class,BookmarkCacheUpdatePacket::encode,
                BookmarkCacheUpdatePacket::new,BookmarkCacheUpdatePacket::handle);
        INSTANCE.registerMessage(nextId(),MagnetUpdatePacket.class,MagnetUpdatePacket::encode,
                MagnetUpdatePacket::new,MagnetUpdatePacket::handle);
    }

    /**
     * Post-increment returns the current value first, so the first packet gets 0.
     */
    private static int nextId(){
        return packetId++;
    }

    public static void registerNetwork(FMLCommonSetupEvent event){
        // The registration runs inside the event's queued work rather than directly in this
        // handler.
        event.enqueueWork(ModNetwork::register);
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }
}
