/*
 * A curio item in the refreshing group adding nothing to CuriosItemBase's equip tracking.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.refreshingcurio;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemBase;

/**
 * 奥术专精
 */
public class ArcaneSpecialty extends CuriosItemBase {
	public ArcaneSpecialty(String name) {
		super(name);
	}
}
