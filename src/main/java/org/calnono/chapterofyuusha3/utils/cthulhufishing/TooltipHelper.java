package org.calnono.chapterofyuusha3.utils.cthulhufishing;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.calnono.chapterofyuusha3.utils.TextBuilder;

/**
 * Tooltips of the Cthulhu Fishing items, shown in full only while Shift is held.
 */
public class TooltipHelper {
    public static void addShiftTooltip(List<Component> tooltip, Component text) {
        if (Screen.m_96638_()) {
            tooltip.add(text);
        } else {
            tooltip.add(TextBuilder.of("按住 Shift 查看详细信息").gray().build());
        }
    }
}
