/*
 * A curio item in the affix group, with only CuriosItemBase's equip tracking.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.affix;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemBase;

/**
 * 后坐力吸收器
 */
public class RecoilAbsorber extends CuriosItemBase {
	public RecoilAbsorber(String name) {
		super(name);
	}
}
