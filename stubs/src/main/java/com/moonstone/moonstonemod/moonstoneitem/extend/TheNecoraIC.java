/** Stand-in for Moonstone's TheNecoraIC. */
package com.moonstone.moonstonemod.moonstoneitem.extend;

import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class TheNecoraIC extends Item implements ICurioItem {
	public TheNecoraIC() { super(new Item.Properties().m_41487_(1)); }
}
