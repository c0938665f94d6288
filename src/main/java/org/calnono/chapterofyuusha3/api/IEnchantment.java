/*
 * Declares single-method handler contracts, one per Forge entity event type. The event subscriber
 * asks ModEnchantments for every handler of a given contract and calls each one with the event. An
 * implementing class takes only the contracts for the events it reacts to.
 */
package org.calnono.chapterofyuusha3.api;

import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public interface IEnchantment {
    interface EntityJoinLevelHandler {
        void onEntityJoinLevel(EntityJoinLevelEvent event);
    }

    interface LivingHurtHandler {
        void onLivingHurt(LivingHurtEvent event);
    }

    interface LivingDamageHandler {
        void onLivingDamage(LivingDamageEvent event);
    }

    interface EntityLeaveLevelHandler {
        void onEntityLeaveLevel(EntityLeaveLevelEvent event);
    }

    interface EnteringSectionHandler {
        void onEnteringSection(EntityEvent.EnteringSection event);
    }

    interface LivingDropsHandler {
        void onLivingDrops(LivingDropsEvent event);
    }
}
