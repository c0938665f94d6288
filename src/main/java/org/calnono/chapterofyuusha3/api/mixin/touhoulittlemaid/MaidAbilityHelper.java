package org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid;

/**
 * Implemented on EntityMaid by EntityMaidMixin: direct access to the synced health and the
 * invulnerable time.
 */
public interface MaidAbilityHelper {
    /**
     * Writes the synced health value directly, past setHealth and its hooks.
     */
    void cy3$setHealth(float health);

    int cy3$getInvulTick();

    void cy3$setInvulTick(int tick);
}
