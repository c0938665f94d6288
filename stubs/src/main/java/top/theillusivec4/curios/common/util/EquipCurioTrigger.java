/** Stand-in for Curios' EquipCurioTrigger. */
package top.theillusivec4.curios.common.util;

import net.minecraft.server.level.*;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public class EquipCurioTrigger {
	public static final EquipCurioTrigger INSTANCE = new EquipCurioTrigger();

	/**
	 * Empty body, so unlike Curios, whose trigger fires matching advancement criteria for the
	 * player, nothing happens here.
	 */
	public void trigger(SlotContext slotContext, ServerPlayer player, ItemStack stack, ServerLevel level, double x, double y, double z) {
	}
}
