/** Stand-in for Enigmatic Addons' EnigmaticAddonEffects. */
package auviotre.enigmatic.addon.registries;

import net.minecraft.world.effect.*;

public class EnigmaticAddonEffects {
	public static final MobEffect PURE_RESISTANCE_EFFECT = new MobEffect(MobEffectCategory.BENEFICIAL, 0xd4e0ff) {
	};
}
