/** Stand-in for Jade's Tooltip. */
package snownee.jade.impl;

import java.util.*;
import net.minecraft.network.chat.Component;
import snownee.jade.api.ITooltip;

public class Tooltip implements ITooltip {
	public final List<Component> lines = new ArrayList<>();

	@Override
	public void add(Component component) {
		lines.add(component);
	}
}
