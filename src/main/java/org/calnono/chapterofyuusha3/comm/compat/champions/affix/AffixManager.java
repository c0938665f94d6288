package org.calnono.chapterofyuusha3.comm.compat.champions.affix;

/**
 * Champions affixes of the mod. No affix is defined yet, so there is nothing to register.
 */
public class AffixManager {
    public static void init() {
    }
}
