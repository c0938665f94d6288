/** Stand-in for Minecraft's CommandBuildContext (not served by any registry): registry access handed to argument types; the stand-in arguments read ForgeRegistries, so it carries nothing. */
package net.minecraft.commands;

public interface CommandBuildContext {
}
