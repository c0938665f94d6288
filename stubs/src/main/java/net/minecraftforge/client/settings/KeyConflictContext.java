/** Stand-in for Forge's KeyConflictContext (not served by any registry): the standard key contexts. */
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext { UNIVERSAL, GUI, IN_GAME }
