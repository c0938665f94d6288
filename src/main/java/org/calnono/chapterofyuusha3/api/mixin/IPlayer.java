/*
 * Get and set pair for a per-player last item-use tick.
 */
package org.calnono.chapterofyuusha3.api.mixin;

public interface IPlayer {

    int cy3$getLastUseItemTick();

    void cy3$setLastUseItemTick(int tick);
}
