/*
 * A curio item adding nothing to CuriosItemBase's equip tracking.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

/**
 * 汲取之力
 */
public class DrawPower extends CuriosItemBase {
	public DrawPower(String name) {
		super(name);
	}
}
