/*
 * A curio item adding nothing to CuriosItemBase's equip tracking.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

/**
 * 任务专家
 */
public class TaskExpert extends CuriosItemBase {
	public TaskExpert(String name) {
		super(name);
	}
}
