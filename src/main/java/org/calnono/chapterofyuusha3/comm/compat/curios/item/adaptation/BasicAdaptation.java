/*
 * A curio item in the adaptation group adding nothing to CuriosItemBase's equip tracking.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.adaptation;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemBase;

/**
 * 适应
 */
public class BasicAdaptation extends CuriosItemBase {
	public BasicAdaptation(String name) {
		super(name);
	}
}
