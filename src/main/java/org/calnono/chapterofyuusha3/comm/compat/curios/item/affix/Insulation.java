/*
 * A curio item in the affix group, with only CuriosItemBase's equip tracking.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.affix;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemBase;

/**
 * 绝缘
 */
public class Insulation extends CuriosItemBase {
	public Insulation(String name) {
		super(name);
	}
}
