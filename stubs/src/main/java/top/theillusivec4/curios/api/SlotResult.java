/** Stand-in for Curios' SlotResult (not served by any registry): a stack found in a curio slot. */
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

public record SlotResult(SlotContext slotContext, ItemStack stack) {
}
