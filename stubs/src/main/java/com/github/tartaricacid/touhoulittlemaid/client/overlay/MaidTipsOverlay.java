/** Stand-in for Touhou Little Maid's MaidTipsOverlay. */
package com.github.tartaricacid.touhoulittlemaid.client.overlay;

public class MaidTipsOverlay {
}
