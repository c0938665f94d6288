/** Stand-in for Goety's MobsConfig. */
package com.Polarice3.Goety.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class MobsConfig {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ServantsMasterImmune;

	static {
		BUILDER.push("Servants");
		ServantsMasterImmune = BUILDER.comment("Servants of one master cannot hurt each other with projectiles, Default: true")
				.define("servantsMasterImmune", true);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
