/** Stand-in for Iron's Spellbooks' MobEffectRegistry. */
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.effect.TrueInvisibilityEffect;
import net.minecraft.world.effect.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

public class MobEffectRegistry {
	private static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "irons_spellbooks");

	public static final RegistryObject<MobEffect> TRUE_INVISIBILITY = MOB_EFFECTS.register("true_invisibility",
			() -> new TrueInvisibilityEffect(MobEffectCategory.BENEFICIAL, 0x55506a));

	public static void register(IEventBus modBus) {
		MOB_EFFECTS.register(modBus);
	}
}
