/** Stand-in for Revelation Fix's DamageSourceInterface (not served by any registry): the flag it adds to every DamageSource. */
package com.mega.revelationfix.safe;

public interface DamageSourceInterface {
    void revelationfix$setBypassAll(boolean bypassAll);

    boolean revelationfix$isBypassAll();
}
