/*
 * An item type that adds nothing to BaseItem beyond its name.
 */
package org.calnono.chapterofyuusha3.comm.item;

/**
 * 女仆铁魔法
 */
public class MaidIronsSpell extends BaseItem {
    public MaidIronsSpell(String name) {
        super(name);
    }
}
