/** Stand-in for Cthulhu Fishing's NetheriteKnifeItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class NetheriteKnifeItem extends Item {
	public NetheriteKnifeItem() { super(new Item.Properties()); }
}
