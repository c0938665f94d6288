/** Stand-in for FML's FMLLoader. */
package net.minecraftforge.fml.loading;

import java.util.List;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class FMLLoader {
	private static volatile Dist dist = Dist.CLIENT;
	private static volatile LoadingModList loadingModList;

	/** Host: sets the side and the mods that are present. */
	public static void setup(Dist side, List<ModInfo> mods) {
		dist = side;
		loadingModList = new LoadingModList(mods);
	}

	public static LoadingModList getLoadingModList() { return loadingModList; }

	public static Dist getDist() { return dist; }
}
