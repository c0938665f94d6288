/** Stand-in for Enigmatic Addons' EnigmaticAddonItems. */
package auviotre.enigmatic.addon.registries;

import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class EnigmaticAddonItems {
	public static final Item LOST_ENGINE = new CurioItem();

	private static class CurioItem extends Item implements ICurioItem {
		CurioItem() {
			super(new Item.Properties().m_41487_(1));
		}
	}
}
