/** Stand-in for Mojang's InputConstants. */
package com.mojang.blaze3d.platform;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class InputConstants {
	public static final int KEY_LSHIFT = 340, KEY_RSHIFT = 344;
	public static final Key f_84822_ = Type.KEYSYM.m_84895_(-1); // UNKNOWN
	private static final Set<Integer> DOWN = ConcurrentHashMap.newKeySet();

	/** isKeyDown (the window handle is ignored: there is one keyboard) */
	public static boolean m_84830_(long window, int key) { return DOWN.contains(key); }

	/** Stands in for the keyboard device: the host presses or releases a key code. */
	public static void setKeyDown(int key, boolean down) {
		if (down) DOWN.add(key);
		else DOWN.remove(key);
	}

	public enum Type {
		KEYSYM, SCANCODE, MOUSE;

		private final Map<Integer, Key> keys = new ConcurrentHashMap<>();

		public Key m_84895_(int value) { return keys.computeIfAbsent(value, v -> new Key(this, v)); } // getOrCreate
	}

	public static final class Key {
		private final Type type;
		private final int value;

		private Key(Type type, int value) {
			this.type = type;
			this.value = value;
		}

		public Type m_84868_() { return type; } // getType

		public int m_84873_() { return value; } // getValue

		@Override
		public String toString() { return type + ":" + value; }
	}
}
