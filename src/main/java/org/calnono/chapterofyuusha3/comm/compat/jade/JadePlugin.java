/*
 * Registers Jade tooltip providers with Jade. The common-side registration adds nothing, while the
 * client side attaches an armour toughness provider to living entities, a damage permission
 * provider to summoning altar blocks and a max mana provider to maid entities.
 */
package org.calnono.chapterofyuusha3.comm.compat.jade;

import com.almostreliable.summoningrituals.altar.AltarBlock;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.world.entity.LivingEntity;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class JadePlugin implements IWailaPlugin {
    @Override
    public void register(IWailaCommonRegistration registration) {

    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Binding to LivingEntity makes this provider cover every living entity subclass, maids
        // included.
        registration.registerEntityComponent(ArmorToughnessComponentProvider.INSTANCE, LivingEntity.class);
        registration.registerBlockComponent(AltarBlockPermissionToDamageProvider.INSTANCE, AltarBlock.class);
        registration.registerEntityComponent(MaidMaxManaProvider.INSTANCE, EntityMaid.class);
    }
}
