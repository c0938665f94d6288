/** Stand-in for Forge's KeyModifier (not served by any registry): the modifier key a key mapping needs. */
package net.minecraftforge.client.settings;

public enum KeyModifier { CONTROL, SHIFT, ALT, NONE }
