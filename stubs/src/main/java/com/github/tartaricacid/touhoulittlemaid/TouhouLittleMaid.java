/** Stand-in for Touhou Little Maid's main class: the extensions its start finds through @LittleMaidExtension. */
package com.github.tartaricacid.touhoulittlemaid;

import com.github.tartaricacid.touhoulittlemaid.api.ILittleMaid;
import java.util.*;

public final class TouhouLittleMaid {
	public static final List<ILittleMaid> EXTENSIONS = new ArrayList<>();
}
