/** Stand-in for Minecraft's entity-section Visibility. */
package net.minecraft.world.level.entity;

public enum Visibility {
	HIDDEN(false, false), TRACKED(true, false), TICKING(true, true);

	private final boolean accessible, ticking;

	Visibility(boolean accessible, boolean ticking) {
		this.accessible = accessible;
		this.ticking = ticking;
	}

	public boolean m_157694_() { return accessible; }

	public boolean m_157695_() { return ticking; }
}
