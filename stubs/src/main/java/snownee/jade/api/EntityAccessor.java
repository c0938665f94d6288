/** Stand-in for Jade's EntityAccessor (not served by any registry): what the player is looking at, for an entity. */
package snownee.jade.api;

import net.minecraft.world.entity.Entity;

public interface EntityAccessor {
    Entity getEntity();
}
