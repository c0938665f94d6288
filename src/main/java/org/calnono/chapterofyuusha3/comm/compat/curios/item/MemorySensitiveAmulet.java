/*
 * A curio item adding nothing to CuriosItemBase's equip tracking.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

/**
 * 记忆感知护符
 */
public class MemorySensitiveAmulet extends CuriosItemBase {
	public MemorySensitiveAmulet(String name) {
		super(name);
	}
}
