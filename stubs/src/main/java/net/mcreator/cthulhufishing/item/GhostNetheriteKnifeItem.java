/** Stand-in for Cthulhu Fishing's GhostNetheriteKnifeItem. */
package net.mcreator.cthulhufishing.item;

import net.minecraft.world.item.*;

public class GhostNetheriteKnifeItem extends Item {
	public GhostNetheriteKnifeItem() { super(new Item.Properties()); }
}
