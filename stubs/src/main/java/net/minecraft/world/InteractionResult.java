/** Stand-in for Minecraft's InteractionResult (not served by any registry). */
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS,
	CONSUME,
	CONSUME_PARTIAL,
	PASS,
	FAIL
}
