/*
 * Carries a whole configuration as one CompoundTag and, on receipt, applies it through
 * ConfigManager.deserializeNBT on the main thread. encode and the buffer constructor write and
 * read just that single tag.
 */
package org.calnono.chapterofyuusha3.network.pack.server;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.calnono.chapterofyuusha3.api.IPacket;
import org.calnono.chapterofyuusha3.config.ConfigManager;

public class ConfigSyncPacket implements IPacket {
    /**
     * Stored as given, without a copy, so changes the caller makes to the tag before the packet is
     * encoded are sent.
     */
    private final CompoundTag configData;

    public ConfigSyncPacket(CompoundTag configData) {
        this.configData = configData;
    }

    public ConfigSyncPacket(FriendlyByteBuf buf) {
        this.configData = buf.m_130260_();
    }

    public CompoundTag getConfigData() {
        return configData;
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        buf.m_130079_(configData);
    }

    @Override
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        // The tag is applied inside the queued work, so the config changes on the main thread
        // rather than on the network thread.
        contextSupplier.get().enqueueWork(() -> ConfigManager.deserializeNBT(configData));
        contextSupplier.get().setPacketHandled(true);
    }
}
