/** Stand-in for Revelation Fix's DamageSourceInterface. */
package com.mega.revelationfix.safe;

public interface DamageSourceInterface {
	void revelationfix$setBypassAll(boolean bypassAll);

	boolean revelationfix$isBypassAll();
}
