/** Stand-in for Enigmatic Addons' EnigmaticAddonEffects (not served by any registry): the effects this mod reads. */
package auviotre.enigmatic.addon.registries;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EnigmaticAddonEffects {
    public static final MobEffect PURE_RESISTANCE_EFFECT = new MobEffect(MobEffectCategory.BENEFICIAL, 0xd4e0ff) {
    };
}
