/** Stand-in for Curios' ICurioStacksHandler. */
package top.theillusivec4.curios.api.type.inventory;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public interface ICurioStacksHandler {
	IDynamicStackHandler getStacks();

	int getSlots();

	String getIdentifier();

	List<Boolean> getRenders();

	void addTransientModifier(AttributeModifier modifier);

	void removeModifier(UUID uuid);
}
