/** Stand-in for Minecraft's LevelResource. */
package net.minecraft.world.level.storage;

/** A path inside the world folder. */
public class LevelResource {
	public static final LevelResource f_78182_ = new LevelResource(".");
	private final String f_78174_;

	public LevelResource(String id) { f_78174_ = id; }

	public String m_78187_() { return f_78174_; }
}
