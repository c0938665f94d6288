/** Stand-in for Revelation Fix's LivingEventEC (not served by any registry): the flags it adds to every living event (no cancelling; the amount may only rise). */
package com.mega.revelationfix.safe.entity;

public interface LivingEventEC {
    void revelationfix$hackedUnCancelable(boolean unCancelable);

    void revelationfix$hackedOnlyAmountUp(boolean onlyAmountUp);

    boolean revelationfix$isHackedUnCancelable();

    boolean revelationfix$isHackedOnlyAmountUp();
}
