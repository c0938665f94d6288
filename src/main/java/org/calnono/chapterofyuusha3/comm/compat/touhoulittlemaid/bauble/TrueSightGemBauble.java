package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;

/**
 * 真视宝石 (女仆)
 */
public class TrueSightGemBauble implements IMaidBauble {
}
