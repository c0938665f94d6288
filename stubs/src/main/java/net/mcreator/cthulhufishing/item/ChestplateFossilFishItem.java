/** Stand-in for Cthulhu Fishing's ChestplateFossilFishItem (not served by any registry): the armor set with its Chestplate piece. */
package net.mcreator.cthulhufishing.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public abstract class ChestplateFossilFishItem extends ArmorItem {
    public ChestplateFossilFishItem(ArmorItem.Type type, Item.Properties properties) { super(ArmorMaterials.IRON, type, properties); }

    public static class Chestplate extends ChestplateFossilFishItem {
        public Chestplate() { super(ArmorItem.Type.CHESTPLATE, new Item.Properties()); }

        @Override
        public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag) {
            super.m_7373_(stack, level, list, flag);
            list.add(Component.m_237115_("item.cthulhufishing.chestplate_fossil_fish_chestplate.description_0"));
        }
    }
}
