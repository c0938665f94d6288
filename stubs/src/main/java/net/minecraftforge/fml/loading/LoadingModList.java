/** Stand-in for FML's LoadingModList. */
package net.minecraftforge.fml.loading;

import java.util.List;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class LoadingModList {
	private final List<ModInfo> mods;

	public LoadingModList(List<ModInfo> mods) { this.mods = List.copyOf(mods); }

	public List<ModInfo> getMods() { return mods; }
}
