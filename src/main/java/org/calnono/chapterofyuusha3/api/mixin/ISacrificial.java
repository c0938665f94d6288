package org.calnono.chapterofyuusha3.api.mixin;

/**
 * Implemented on players through a mixin; holds the synced sacrificial level, never below 0.
 */
public interface ISacrificial {

    int cy3$getSacrificial();

    void cy3$setSacrificial(int sacrificial);

    void cy3$addSacrificial(int sacrificial);

    void cy3$resetSacrificial();
}
