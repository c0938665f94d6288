/** Stand-in for Minecraft's ClientLevel. */
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	/** A level event as the renderer would play it (sound and particles). */
	public record Played(int type, BlockPos pos, int data) {}

	/** The level events played here, in order. */
	public final List<Played> played = new CopyOnWriteArrayList<>();

	public ClientLevel() { super(true); }

	@Override
	public void m_46796_(int type, BlockPos pos, int data) { played.add(new Played(type, pos, data)); }
}
