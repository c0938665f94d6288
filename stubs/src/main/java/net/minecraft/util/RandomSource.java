/** Stand-in for Minecraft's RandomSource. */
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource m_216327_() {
		// Wraps java.util.Random, unlike vanilla's LegacyRandomSource.
		Random random = new Random();
		return new RandomSource() {
			@Override
			public float m_188501_() { return random.nextFloat(); }

			@Override
			public int m_188503_(int bound) { return random.nextInt(bound); }
		};
	}

	float m_188501_();

	int m_188503_(int bound);
}
