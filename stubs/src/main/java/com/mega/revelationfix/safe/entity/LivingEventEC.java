/** Stand-in for Revelation Fix's LivingEventEC. */
package com.mega.revelationfix.safe.entity;

public interface LivingEventEC {
	void revelationfix$hackedUnCancelable(boolean unCancelable);

	void revelationfix$hackedOnlyAmountUp(boolean onlyAmountUp);

	boolean revelationfix$isHackedUnCancelable();

	boolean revelationfix$isHackedOnlyAmountUp();
}
