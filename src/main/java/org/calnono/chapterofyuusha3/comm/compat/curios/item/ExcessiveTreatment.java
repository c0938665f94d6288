/*
 * A curio item adding nothing to CuriosItemBase's equip tracking.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

/**
 * 过量治疗
 */
public class ExcessiveTreatment extends CuriosItemBase {
	public ExcessiveTreatment(String name) {
		super(name);
	}
}
