/** Stand-in for Minecraft's IntegratedServer. */
package net.minecraft.client.server;

import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
	public IntegratedServer(Path worldRoot) { super(worldRoot); }
}
