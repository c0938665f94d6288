package org.calnono.chapterofyuusha3.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Items that can be switched on and off by right-clicking them in an inventory with an empty
 * cursor.
 */
public interface IItemsEnabled {
    /**
     * Only a SECONDARY click with nothing carried flips the boolean tag key on me and counts as
     * handled; every other click returns false and is handled normally.
     */
    default boolean updateEnable(ItemStack me, ItemStack other, Slot slot, ClickAction action, Player player, String key) {
        if (action != ClickAction.SECONDARY || !other.m_41619_()) return false;
        CompoundTag tag = me.m_41784_();
        tag.m_128379_(key, !tag.m_128471_(key));
        return true;
    }
}
