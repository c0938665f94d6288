/*
 * A curio item in the refreshing group adding nothing to CuriosItemBase's equip tracking.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.refreshingcurio;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemBase;

/**
 * 泰坦之力
 */
public class PowerOfTitans extends CuriosItemBase {
	public PowerOfTitans(String name) {
		super(name);
	}
}
