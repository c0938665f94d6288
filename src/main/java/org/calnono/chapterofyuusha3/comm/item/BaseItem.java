/*
 * Common parent for the mod's simple items. It keeps the item's registry name and uses it to add a
 * single grey translated tooltip line. The one-argument constructor supplies default properties;
 * subclasses that need more tooltip lines call super and then append.
 */
package org.calnono.chapterofyuusha3.comm.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;

/**
 * @program: ChapterOfYuusha3
 * @description: 默认物品统一继承于该类
 */
public class BaseItem extends Item {

    /**
     * Registry id, used only to build the tooltip key.
     */
    protected final String NAME;

    public BaseItem(Item.Properties properties, String name) {
        super(properties);
        this.NAME = name;
    }

    public BaseItem(String name) {
        this(new Item.Properties().m_41487_(1), name);
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, List<Component> info, @NotNull TooltipFlag flag) {
        // Replaces the inherited tooltip behaviour rather than adding to it. For example, NAME
        // "true_sight_gem" gives the key "item.chapter_of_yuusha_3_core.true_sight_gem.tooltip".
        info.add(TextBuilder.translate("item.chapter_of_yuusha_3_core." + this.NAME + ".tooltip").gray().build());
    }
}
