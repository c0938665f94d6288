/*
 * Listens on the Forge event bus and routes entity events to this mod's features. Hurt,
 * leave-level, join-level and drops events go to each handler that ModEnchantments returns for the
 * matching IEnchantment contract. Each of these first runs a level check through m_5776_ and
 * returns early when it holds. Hurt events also reach SpellBow. The other listeners apply
 * cross-mod rules: clearing the curio cache on logout, syncing config on login, the sacrificial
 * charm on player death, blocking arrows between servants of one owner, and dropping mob targets
 * on far-away, truly invisible entities.
 */
package org.calnono.chapterofyuusha3.comm;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.config.MobsConfig;
import com.xiaoyue.celestial_artifacts.content.curios.charm.SacrificialObject;
import com.xiaoyue.celestial_artifacts.register.CAItems;
import com.xiaoyue.celestial_artifacts.utils.CurioUtils;

import io.redspace.ironsspellbooks.registries.MobEffectRegistry;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IEnchantment;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemManager;
import org.calnono.chapterofyuusha3.comm.compat.ironsspellbooks.item.SpellBow;
import org.calnono.chapterofyuusha3.comm.enchantment.ModEnchantments;
import org.calnono.chapterofyuusha3.config.ConfigManager;
import org.calnono.chapterofyuusha3.config.ironsspellbooks.MobEffectsConfig;

@Mod.EventBusSubscriber(modid = ChapterOfYuusha3Core.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventHandler {
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.isCanceled() || event.getEntity().m_9236_().m_5776_()) return;

        // Enchantment handlers run before SpellBow.onHurt, so SpellBow sees any change they make
        // to the event's damage.
        ModEnchantments.getHandlers(IEnchantment.LivingHurtHandler.class)
                .forEach(handler -> handler.onLivingHurt(event));
        SpellBow.onHurt(event);
    }

    @SubscribeEvent
    public static void onEntityLeaveLevel(EntityLeaveLevelEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        ModEnchantments.getHandlers(IEnchantment.EntityLeaveLevelHandler.class)
                .forEach(handler -> handler.onEntityLeaveLevel(event));
    }

    @SubscribeEvent
    public static void onPlayerLoggedOutEvent(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        // Drops the curio data cached for the leaving player.
        CuriosItemManager.clearEntityCache(event.getEntity());
    }

    /**
     * Sends the synced part of the server config to the player who just joined.
     */
    @SubscribeEvent
    public static void onPlayerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) ConfigManager.syncConfig(player);
    }

    @SubscribeEvent
    public static void onEntityJoinLevelEvent(EntityJoinLevelEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        ModEnchantments.getHandlers(IEnchantment.EntityJoinLevelHandler.class)
                .forEach(handler -> handler.onEntityJoinLevel(event));
    }

    /**
     * receiveCanceled at HIGHEST priority means this runs early and still fires when a listener
     * has canceled the death, so the charm's death hook is not skipped when the death is
     * prevented.
     */
    @SubscribeEvent(receiveCanceled = true, priority = EventPriority.HIGHEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof ServerPlayer player &&
                CurioUtils.hasCurio(player, new Item[]{CAItems.SACRIFICIAL_OBJECT.m_5456_()}))
        {
            SacrificialObject.onPlayerDeath(player);
        }
    }

    @SubscribeEvent
    public static void onLivingAttackEvent(LivingAttackEvent event) {
        // Only hits whose direct source is an AbstractArrow are considered; other damage between
        // servants is not handled here.
        if (!(event.getSource().m_7640_() instanceof AbstractArrow)) return;
        // Cancels when Goety's ServantsMasterImmune is on, the shooter is a non-hostile Summoned
        // and the victim is a non-hostile owned mob, and both report the same non-null true owner,
        // so two allied summons of one player cannot shoot each other.
        if (MobsConfig.ServantsMasterImmune.get() &&
                event.getSource().m_7639_() instanceof Summoned summoned &&
                event.getEntity() instanceof IOwned iOwned &&
                !summoned.isHostile() && !iOwned.isHostile() &&
                iOwned.getTrueOwner() != null &&
                summoned.getTrueOwner() == iOwned.getTrueOwner()) {
            event.setCanceled(true);
        }
    }

    /**
     * LOWEST priority lets the enchantment drop handlers see the drop list after listeners at
     * higher priorities have changed it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDropsEvent(LivingDropsEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        ModEnchantments.getHandlers(IEnchantment.LivingDropsHandler.class)
                .forEach(handler -> handler.onLivingDrops(event));
    }

    @SubscribeEvent
    public static void onLivingChangeTargetEvent(LivingChangeTargetEvent event) {
        LivingEntity target = event.getNewTarget();
        LivingEntity entity = event.getEntity();
        // A null new target means the mob is dropping its target, which is never blocked.
        if (target == null || target.m_9236_().m_5776_()) return;
        // Distance is the square root of the squared distance: a target offset by 3 and 4 blocks
        // gives 5.0, which is canceled when detectionRangeRadius is 4.
        double distance = Math.sqrt(entity.m_20280_(target));

        // 检查是否启用了增强隐身、目标是否处于真隐身状态，以及距离是否超出检测范围
        if (MobEffectsConfig.TrueInvisibility.enhancedInvisibilityEnabled &&
                target.m_21023_(MobEffectRegistry.TRUE_INVISIBILITY.get()) &&
                distance > MobEffectsConfig.TrueInvisibility.detectionRangeRadius) {
            // 超出检测范围时取消目标切换
            event.setCanceled(true);
        }
    }
}
