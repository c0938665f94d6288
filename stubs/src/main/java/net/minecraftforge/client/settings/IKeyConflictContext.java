/** Stand-in for Forge's IKeyConflictContext. */
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
}
