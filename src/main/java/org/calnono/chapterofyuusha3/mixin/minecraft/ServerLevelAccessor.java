/*
 * Mixin accessor interface that exposes ServerLevel's private entityManager field, typed as a
 * PersistentEntitySectionManager of Entity.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ServerLevel.class)
public interface ServerLevelAccessor {
    @Accessor("entityManager")
    PersistentEntitySectionManager<Entity> getEntityManager();
}
