/*
 * A curio item adding nothing to CuriosItemBase's equip tracking.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

/**
 * 永恒之爱 (女仆饰品效果见 ForeverLoveBauble)
 */
public class ForeverLove extends CuriosItemBase {
	public ForeverLove(String name) {
		super(name);
	}
}
