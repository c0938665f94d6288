/** Stand-in for Forge's IKeyConflictContext (not served by any registry): the context a key mapping is active in. */
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
}
