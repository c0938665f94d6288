/** Stand-in for Jade's Tooltip (not served by any registry): tooltip lines kept in a list. */
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

import snownee.jade.api.ITooltip;

public class Tooltip implements ITooltip {
    public final List<Component> lines = new ArrayList<>();

    @Override
    public void add(Component component) {
        lines.add(component);
    }
}
