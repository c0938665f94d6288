/** Stand-in for Cthulhu Fishing's CrimsonJellyfishItem (not served by any registry): an item with its own tooltip line. */
package net.mcreator.cthulhufishing.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CrimsonJellyfishItem extends Item {
    public CrimsonJellyfishItem() { super(new Item.Properties()); }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, level, list, flag);
        list.add(Component.m_237115_("item.cthulhufishing.crimson_jellyfish.description_0"));
    }
}
