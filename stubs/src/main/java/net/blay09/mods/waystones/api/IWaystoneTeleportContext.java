/** Stand-in for Waystones' IWaystoneTeleportContext. */
package net.blay09.mods.waystones.api;

import net.minecraft.world.entity.Entity;

public interface IWaystoneTeleportContext {
	Entity getEntity();
}
