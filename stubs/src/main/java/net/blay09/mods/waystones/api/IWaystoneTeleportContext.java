/** Stand-in for Waystones' IWaystoneTeleportContext (not served by any registry): what a teleport is about. */
package net.blay09.mods.waystones.api;

import net.minecraft.world.entity.Entity;

public interface IWaystoneTeleportContext {
    Entity getEntity();
}
