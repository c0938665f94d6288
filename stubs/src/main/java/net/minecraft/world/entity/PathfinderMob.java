/** Stand-in for Minecraft's PathfinderMob (not served by any registry): only the members this mod reaches. */
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class PathfinderMob extends Mob {
    public PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
