/** Stand-in for Jade's ITooltip (not served by any registry): the tooltip lines being built. */
package snownee.jade.api;

import net.minecraft.network.chat.Component;

public interface ITooltip {
    void add(Component component);
}
