/** Stand-in for Touhou Little Maid's IMaidBauble. */
package com.github.tartaricacid.touhoulittlemaid.api.bauble;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import net.minecraft.world.item.ItemStack;

public interface IMaidBauble {
	default void onPutOn(EntityMaid maid, ItemStack baubleItem) {
	}

	default void onTakeOff(EntityMaid maid, ItemStack baubleItem) {
	}
}
