/*
 * Signals a request with no payload to flip the disabled state of the sender's magnet curios. On
 * receipt, the handler looks up the first equipped stack of each of four magnet items and toggles
 * a boolean "disabled" entry in that stack's tag. It then sends the player a message naming the
 * item and its new state. getDisabled lets other code read the same tag key.
 */
package org.calnono.chapterofyuusha3.network.pack.client;

import com.cozary.nameless_trinkets.init.ModItems;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import org.calnono.chapterofyuusha3.api.IPacket;
import org.calnono.chapterofyuusha3.utils.CuriosUtils;
import org.calnono.chapterofyuusha3.utils.TextBuilder;

public class MagnetUpdatePacket implements IPacket {
    public MagnetUpdatePacket(FriendlyByteBuf buf) {
        //什么读取也不必
    }

    public MagnetUpdatePacket() {
        //什么设置也不必
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        //什么写入也不必
    }

    @Override
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        // All four updates run together on the main thread, so each magnet the player wears is
        // toggled independently once per packet.
        contextSupplier.get().enqueueWork(() -> {
            ServerPlayer serverPlayer = contextSupplier.get().getSender();
            //切换每种磁铁的禁用状态
            update(CuriosUtils.getFirstCurioItemStack(serverPlayer, ModItems.BROKEN_MAGNET.get()), serverPlayer);
            update(CuriosUtils.getFirstCurioItemStack(serverPlayer, ModItems.EXPERIENCE_MAGNET.get()), serverPlayer);
            update(CuriosUtils.getFirstCurioItemStack(serverPlayer, ModItems.SUPER_MAGNET.get()), serverPlayer);
            update(CuriosUtils.getFirstCurioItemStack(serverPlayer, ModItems.WHAT_MAGNET.get()), serverPlayer);
        });
        contextSupplier.get().setPacketHandled(true);
    }

    private static void update(ItemStack curioItemStack, ServerPlayer serverPlayer) {
        // Slots without that magnet are skipped here, so missing items produce no message.
        if (curioItemStack.m_41619_()) return;

        CompoundTag tag = curioItemStack.m_41784_();
        // The stored flag is read and its negation written back. A magnet that was enabled becomes
        // disabled, and a second packet restores it.
        boolean disabled = tag.m_128471_("disabled");
        tag.m_128379_("disabled", !disabled);

        // The word appended is chosen from the new value, !disabled, not from the old one.
        serverPlayer.m_213846_(TextBuilder.of(curioItemStack.m_41611_())
                .append(" 已被 %s".formatted(!disabled ? "禁用" : "启用"))
                .build());
    }

    /**
     * Reads the same "disabled" key that update writes.
     */
    public static boolean getDisabled(ItemStack curioItemStack) {
        CompoundTag tag = curioItemStack.m_41784_();
        return tag.m_128471_("disabled");
    }
}
