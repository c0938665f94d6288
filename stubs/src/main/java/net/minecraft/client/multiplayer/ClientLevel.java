/** Stand-in for Minecraft's ClientLevel (not served by any registry): the level as the client sees it. */
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }
}
