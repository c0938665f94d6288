/** Stand-in for FML's ModList. */
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
	private static volatile ModList instance;
	private final Set<String> modIds;
	private final List<ModFileScanData> scanData;

	private ModList(Set<String> modIds, List<ModFileScanData> scanData) {
		this.modIds = Set.copyOf(modIds);
		this.scanData = List.copyOf(scanData);
	}

	/** Host: builds the mod list and makes it current. */
	public static ModList of(Set<String> modIds, List<ModFileScanData> scanData) {
		instance = new ModList(modIds, scanData);
		return instance;
	}

	public static ModList get() { return instance; }

	public boolean isLoaded(String modId) { return modIds.contains(modId); }

	public List<ModFileScanData> getAllScanData() { return scanData; }
}
