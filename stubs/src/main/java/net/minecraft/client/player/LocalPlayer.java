/** Stand-in for Minecraft's LocalPlayer. */
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, BlockPos pos, GameProfile profile) {
		// Yaw 0, unlike Minecraft's spawn angle.
		super(level, pos, 0.0F, profile);
	}
}
