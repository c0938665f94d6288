package org.calnono.chapterofyuusha3.comm.item;

/**
 * 万用拆除器
 */
public class UniversalUnequip extends BaseItem {
    public UniversalUnequip(String name) {
        super(name);
    }
}
