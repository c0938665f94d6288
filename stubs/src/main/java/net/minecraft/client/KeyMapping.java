/** Stand-in for Minecraft's KeyMapping. */
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraftforge.client.settings.*;

public class KeyMapping {
	private static final List<KeyMapping> ALL = new CopyOnWriteArrayList<>();
	private final String name;
	private final String category;
	private final IKeyConflictContext keyConflictContext;
	private final KeyModifier keyModifier;
	private InputConstants.Key key;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, IKeyConflictContext keyConflictContext, KeyModifier keyModifier, InputConstants.Key key, String category) {
		this.name = name;
		this.keyConflictContext = keyConflictContext;
		this.keyModifier = keyModifier;
		this.key = key;
		this.category = category;
		ALL.add(this);
	}

	/** click: one press of a key counts a click on every mapping bound to it (an unbound key reaches none) */
	public static void m_90835_(InputConstants.Key key) {
		if (key == InputConstants.f_84822_) return;
		for (KeyMapping mapping : ALL) if (mapping.key == key) mapping.clickCount++;
	}

	/** set: a key going down or up sets the down state of every mapping bound to it */
	public static void m_90837_(InputConstants.Key key, boolean down) {
		if (key == InputConstants.f_84822_) return;
		for (KeyMapping mapping : ALL) if (mapping.key == key) mapping.isDown = down;
	}

	/** consumeClick: true once per counted click */
	public boolean m_90859_() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}

	public boolean m_90857_() { return isDown; } // isDown

	public String m_90860_() { return name; } // getName

	public String m_90858_() { return category; } // getCategory

	public InputConstants.Key getKey() { return key; }

	public void m_90848_(InputConstants.Key key) { this.key = key; } // setKey

	public IKeyConflictContext getKeyConflictContext() { return keyConflictContext; }

	public KeyModifier getKeyModifier() { return keyModifier; }
}
