/*
 * Thin static wrappers over ModNetwork.INSTANCE. sendToServer goes from client to server,
 * sendToClient aims a PLAYER distributor at the one given player, and broadcastToAllClients uses
 * the ALL distributor for every connected client; each passes the IPacket on unchanged.
 */
package org.calnono.chapterofyuusha3.utils.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

import org.calnono.chapterofyuusha3.api.IPacket;
import org.calnono.chapterofyuusha3.network.ModNetwork;

/**
 * Sends the mod's packets over ModNetwork.INSTANCE.
 */
public class NetworkUtils {
    public static void sendToServer(IPacket packet) {
        ModNetwork.INSTANCE.sendToServer(packet);
    }

    public static void sendToClient(IPacket packet, ServerPlayer player) {
        ModNetwork.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    public static void broadcastToAllClients(IPacket packet) {
        ModNetwork.INSTANCE.send(PacketDistributor.ALL.noArg(), packet);
    }
}
