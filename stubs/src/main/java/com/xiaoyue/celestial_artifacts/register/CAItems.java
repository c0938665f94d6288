/** Stand-in for Celestial Artifacts' CAItems. */
package com.xiaoyue.celestial_artifacts.register;

import com.xiaoyue.celestial_artifacts.content.curios.charm.SacrificialObject;

public class CAItems {
	public static final SacrificialObject SACRIFICIAL_OBJECT = new SacrificialObject();
}
