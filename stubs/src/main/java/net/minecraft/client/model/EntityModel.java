/** Stand-in for Minecraft's EntityModel (not served by any registry): an entity's model; renders nothing here. */
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
}
