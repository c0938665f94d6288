/*
 * A singleton maid bauble with no behavior of its own. The private constructor makes getInstance
 * the only way to obtain it.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;

/**
 * 女仆铁魔法 - 单例
 */
public class MaidIronsSpellBauble implements IMaidBauble {
    private static final MaidIronsSpellBauble instance = new MaidIronsSpellBauble();

    private MaidIronsSpellBauble() {

    }

    public static MaidIronsSpellBauble getInstance() {
        return instance;
    }
}
