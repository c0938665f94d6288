/*
 * Gives special damage handling to attacks from servants whose owner wears this item. Both
 * handlers run at highest priority on hurt and damage events. Each resolves the attacker from the
 * damage source and passes it to applyServantDamageBoost. That method finds the attacker's owner
 * and checks CuriosItemManager for this item. When the owner wears it, the method sets the
 * bypass-all flag on the source and the uncancelable and only-amount-up flags on the event.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import com.Polarice3.Goety.api.entities.IOwned;
import com.mega.revelationfix.safe.DamageSourceInterface;
import com.mega.revelationfix.safe.entity.LivingEventEC;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EmberNightGleam extends CuriosItemBase {

	public EmberNightGleam(String id) {
		super(id);
	}

	private void applyServantDamageBoost(LivingEntity attacker, LivingEventEC event, DamageSourceInterface source) {
		if (attacker == null || attacker.m_9236_().m_5776_()) {
			return;
		}
		LivingEntity owner = getServantOwner(attacker);
		// owner is null for unowned attackers; the LivingEntity overload of hasCuriosItem then
		// returns false.
		if (CuriosItemManager.hasCuriosItem(owner, this)) {
			source.revelationfix$setBypassAll(true);
			event.revelationfix$hackedUnCancelable(true);
			event.revelationfix$hackedOnlyAmountUp(true);
		}
	}

	private LivingEntity getServantOwner(LivingEntity attacker) {
		// IOwned is checked before OwnableEntity, so an entity implementing both reports
		// getMasterOwner().
		if (attacker instanceof IOwned owned) {
			return owned.getMasterOwner();
		}
		if (attacker instanceof OwnableEntity ownable) {
			return ownable.m_269323_();
		}
		return null;
	}

	private LivingEntity getAttacker(DamageSource source) {
		// Prefers m_7640_() over m_7639_(); returns null when neither is living, and
		// applyServantDamageBoost ignores null.
		if (source.m_7640_() instanceof LivingEntity directLiving) {
			return directLiving;
		}
		if (source.m_7639_() instanceof LivingEntity causingLiving) {
			return causingLiving;
		}
		return null;
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void curiosHurt(LivingHurtEvent event) {
		LivingEntity attacker = getAttacker(event.getSource());
		// The casts require the event and source to implement LivingEventEC and
		// DamageSourceInterface at runtime.
		applyServantDamageBoost(attacker, (LivingEventEC) event, (DamageSourceInterface) event.getSource());
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void curiosDamage(LivingDamageEvent event) {
		LivingEntity attacker = getAttacker(event.getSource());
		applyServantDamageBoost(attacker, (LivingEventEC) event, (DamageSourceInterface) event.getSource());
	}

}
