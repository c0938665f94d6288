/** Stand-in for Cthulhu Fishing's HoodOfTheDeepVoidRItem (not served by any registry): the armor set with its Helmet piece. */
package net.mcreator.cthulhufishing.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public abstract class HoodOfTheDeepVoidRItem extends ArmorItem {
    public HoodOfTheDeepVoidRItem(ArmorItem.Type type, Item.Properties properties) { super(ArmorMaterials.NETHERITE, type, properties); }

    public static class Helmet extends HoodOfTheDeepVoidRItem {
        public Helmet() { super(ArmorItem.Type.HELMET, new Item.Properties()); }

        @Override
        public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag) {
            super.m_7373_(stack, level, list, flag);
            list.add(Component.m_237115_("item.cthulhufishing.hood_of_the_deep_void_r_helmet.description_0"));
        }
    }
}
