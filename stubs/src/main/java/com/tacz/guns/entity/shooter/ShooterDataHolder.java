/** Stand-in for TACZ's ShooterDataHolder. */
package com.tacz.guns.entity.shooter;

public class ShooterDataHolder {
	// Time (ms) the running reload started; -1 while no reload runs.
	public long reloadTimestamp = -1;
}
