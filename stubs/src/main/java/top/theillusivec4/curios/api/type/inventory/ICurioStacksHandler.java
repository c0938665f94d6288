/** Stand-in for Curios' ICurioStacksHandler (not served by any registry): one slot type of an entity's curios inventory. */
package top.theillusivec4.curios.api.type.inventory;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();

    int getSlots();

    String getIdentifier();

    List<Boolean> getRenders();

    void addTransientModifier(AttributeModifier modifier);

    void removeModifier(UUID uuid);
}
