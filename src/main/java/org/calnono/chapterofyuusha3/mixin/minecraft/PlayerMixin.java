/*
 * Extends Player with a sacrificial level and a last-use-item tick, exposed through ISacrificial
 * and IPlayer, and adjusts attack. The level lives in the entity's synced data under
 * CY3$SACRIFICIAL_LEVEL, is registered as 0 in defineSynchedData, and is saved to and loaded from
 * the "SacrificialLevel" NBT key. The getter and setter keep it from going below 0. In attack, a
 * config switch can end the method at particle sending, and a failed hit with an InfinitySwordItem
 * still calls the sword's m_7579_.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import committee.nova.mods.avaritia.common.item.tools.infinity.InfinitySwordItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.api.mixin.IPlayer;
import org.calnono.chapterofyuusha3.api.mixin.ISacrificial;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity implements ISacrificial, IPlayer {
    /**
     * Registered against Player, so every player carries this integer in its synced entity data.
     */
    @Unique
    private static final EntityDataAccessor<Integer> CY3$SACRIFICIAL_LEVEL = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135028_);

    protected PlayerMixin(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Inject(
            method = "attack",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/server/level/ServerLevel;sendParticles(Lnet/minecraft/core/particles/ParticleOptions;DDDIDDDD)I"
            ),
            cancellable = true
    )
    private void noDAMAGE_INDICATOR(Entity pTarget, CallbackInfo ci) {
        // Cancelling here returns from attack at the sendParticles call, so the particles and
        // everything after them are skipped whenever CoreConfig.attackParticle is true.
        if (CoreConfig.attackParticle) ci.cancel();
    }

    @Redirect(
            method = "attack",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z")
    )
    private boolean onHurt(Entity instance, DamageSource pDamageSource, float pAmount) {
        // The original hurt call always runs and decides the result. The sword hook only adds work
        // after a miss when f_46443_ is false, the target is a LivingEntity, and the m_21205_()
        // item is an InfinitySwordItem.
        boolean hurt = instance.m_6469_(pDamageSource, pAmount);
        if (hurt) return true;
        if (this.m_9236_().f_46443_) return false;
        if ((instance instanceof LivingEntity)
                && (this.m_21205_().m_41720_() instanceof InfinitySwordItem)) {
            InfinitySwordItem infinitySwordItem = (InfinitySwordItem) this.m_21205_().m_41720_();
            infinitySwordItem.m_7579_(this.m_21205_(), (LivingEntity) instance, this);
        }
        return false;
    }

    @Inject(
            method = "defineSynchedData",
            at = @At("RETURN")
    )
    private void defineSynchedData(CallbackInfo ci) {
        // 定义生死等级数据
        this.f_19804_.m_135372_(CY3$SACRIFICIAL_LEVEL, 0);
    }

    @Inject(
            method = "addAdditionalSaveData",
            at = @At("RETURN")
    )
    private void addAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        pCompound.m_128405_("SacrificialLevel", this.cy3$getSacrificial());
    }
    
    @Inject(
            method = "readAdditionalSaveData",
            at = @At("RETURN")
    )
    private void readAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        if (pCompound.m_128441_("SacrificialLevel")) {
            this.cy3$setSacrificial(pCompound.m_128451_("SacrificialLevel"));
        } else {
            // A save without the key resets the level to 0 instead of keeping the current value.
            this.cy3$setSacrificial(0);
        }
    }
    
    @Override
    public int cy3$getSacrificial() {
        // Reads never return below 0, whatever the synced value holds.
        return Math.max(this.f_19804_.m_135370_(CY3$SACRIFICIAL_LEVEL), 0);
    }
    
    @Override
    public void cy3$setSacrificial(int sacrificial) {
        // Negative values are ignored, so an add that would drop below 0 changes nothing: level 3
        // plus -5 asks for -2 and stays 3.
        if (sacrificial < 0) return;
        this.f_19804_.m_135381_(CY3$SACRIFICIAL_LEVEL, sacrificial);
    }
    
    @Override
    public void cy3$addSacrificial(int sacrificial) {
        this.cy3$setSacrificial(this.cy3$getSacrificial() + sacrificial);
    }
    
    @Override
    public void cy3$resetSacrificial() {
        this.cy3$setSacrificial(0);
    }

    @Unique
    private int cy3$lastUseItemTick = -114514;

    @Override
    public int cy3$getLastUseItemTick() {
        return cy3$lastUseItemTick;
    }

    @Override
    public void cy3$setLastUseItemTick(int tick) {
        this.cy3$lastUseItemTick = tick;
    }
}
