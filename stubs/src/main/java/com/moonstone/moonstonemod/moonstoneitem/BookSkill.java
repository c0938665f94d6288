/** Stand-in for Moonstone's BookSkill. */
package com.moonstone.moonstonemod.moonstoneitem;

import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class BookSkill extends Item implements ICurioItem {
	public BookSkill() { super(new Item.Properties().m_41487_(1)); }
}
