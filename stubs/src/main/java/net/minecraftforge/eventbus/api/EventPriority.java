/** Stand-in for Forge EventBus's EventPriority (not served by any registry): listeners run in declaration order of these. */
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
