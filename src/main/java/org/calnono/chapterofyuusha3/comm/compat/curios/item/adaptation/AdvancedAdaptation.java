/*
 * A curio item in the adaptation group adding nothing to CuriosItemBase's equip tracking.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.adaptation;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemBase;

/**
 * 高级适应
 */
public class AdvancedAdaptation extends CuriosItemBase {
	public AdvancedAdaptation(String name) {
		super(name);
	}
}
