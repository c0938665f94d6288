/** Stand-in for Touhou Little Maid's MaidTipsOverlay (not served by any registry): the tips HUD; draws nothing here. */
package com.github.tartaricacid.touhoulittlemaid.client.overlay;

public class MaidTipsOverlay {
}
