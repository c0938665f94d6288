/*
 * Mixes extra health rules into LivingEntity. setHealth is hooked in three places: at its start,
 * healing above m_21233_() becomes absorption through m_7911_; at its Mth.clamp call, a worn
 * WAR_MAGE_RING spends mana to absorb damage; and at its synced-data write, listed entities are
 * capped at 1.0. getHealth is capped the same way, and absorption reads and writes are guarded
 * against NaN. baseTick applies an attribute punishment every 20 ticks, and a per-entity flag is
 * kept for IPreventDamageReduction.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import io.redspace.ironsspellbooks.api.magic.MagicData;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.api.mixin.IPreventDamageReduction;
import org.calnono.chapterofyuusha3.comm.attributes.Attributes;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemManager;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.LifeLimiter;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.config.core.AttributeConfig;
import org.calnono.chapterofyuusha3.config.core.CuriosConfig;
import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity implements IPreventDamageReduction {
    @Shadow public abstract float m_21233_();

    @Shadow public abstract float m_6103_();

    @Shadow public abstract void m_7911_(float pAbsorptionAmount);

    @Shadow public abstract double m_21133_(Attribute pAttribute);

    public LivingEntityMixin(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Shadow
    @Nullable
    public abstract AttributeInstance m_21051_(Attribute pAttribute);

    @Shadow
    public abstract AttributeMap m_21204_();

    /**
     * Fixed id shared by every punishment modifier, so each punished attribute carries at most one
     * and it can be removed by id.
     */
    @Unique
    private static final UUID PUNISHMENT_UUID = UUID.fromString("9e5af8c6-7cd3-4c36-9b85-bdee7e85a222");

    @Inject(method = "setHealth", at = @At("HEAD"))
    private void onSetHealth(float pHealth, CallbackInfo ci) {
        // Returns early when the level's f_46443_ flag is set. Otherwise it acts only when pHealth
        // is finite and above m_21233_(), and when both the configured limit and the
        // EXCESSIVE_TREATMENT value are positive.
        if (this.m_9236_().f_46443_) return;
        if (pHealth <= this.m_21233_()) return;
        if (Float.isNaN(pHealth)) return;
        if (Float.isInfinite(pHealth)) return;
        if (AttributeConfig.CY3$ExcessiveTreatment.limit <= 0) return;
        double conversionRate = this.m_21133_(Attributes.EXCESSIVE_TREATMENT.get());
        if (conversionRate <= 0) return;
        float overflowAmount = pHealth - this.m_21233_();
        float convertedAbsorption = (float) (overflowAmount * conversionRate);
        if (convertedAbsorption <= 0) return;
        // 额外生命值上限 = 当前最大生命值 * (过量治疗比例) * (1 + (转化率 / 2))
        float maxPossibleAbsorption = (float) (this.m_21233_() * AttributeConfig.CY3$ExcessiveTreatment.limit * (1 + (conversionRate / 2.0)));
        // Example: m_21233_() 20, pHealth 26, rate 0.5 and limit 2 give overflow 6, converted 3
        // and a cap of 20*2*1.25=50, so absorption becomes min(50, m_6103_()+3). The injection
        // does not cancel, so setHealth still carries on with pHealth as passed.
        float newAbsorption = Math.min(maxPossibleAbsorption, this.m_6103_() + convertedAbsorption);
        this.m_7911_(newAbsorption);
    }

    @Shadow private float f_20955_;

    /**
     * Replaces the value handed to SynchedEntityData.set inside setHealth. For an entity whose
     * f_19820_ is in LifeLimiter.HPS, any Float above 1.0 is stored as 1.0; other values pass
     * through.
     */
    @ModifyArg(
            method = "setHealth",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/network/syncher/SynchedEntityData;set(Lnet/minecraft/network/syncher/EntityDataAccessor;Ljava/lang/Object;)V"),
            index = 1
    )
    private Object onLifeLimiter(Object obj) {
        if (obj instanceof Float newLife) {
            if (!LifeLimiter.HPS.contains(f_19820_)) return obj;
            if (newLife <= 1.0F) return obj;
            return 1.0F;
        }
        return obj;
    }

    /**
     * Changes the first argument of the Mth.clamp call in setHealth, so the clamp still runs on
     * the result. It acts only when m_5776_() is false and health is dropping below both its
     * current value and m_21233_() while WAR_MAGE_RING is worn.
     */
    @ModifyArg(
            method = "setHealth",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/util/Mth;clamp(FFF)F"),
            index = 0
    )
    private float onWarMageRing(float newLife) {
        if (this.m_9236_().m_5776_()) return newLife;

        float currentHealth = ((LivingEntity) (Object) this).m_21223_();
        if (newLife >= currentHealth) return newLife;
        if (!CuriosItemManager.hasCuriosItem(this, ModItems.WAR_MAGE_RING.get())) return newLife;
        if (this.m_21233_() <= newLife) return newLife;

        MagicData playerMagicData = MagicData.getPlayerMagicData((LivingEntity) (Object) this);
        // Without MagicData the health change goes through untouched.
        if (playerMagicData == null) return newLife;

        float currentMana = playerMagicData.getMana();
        float damageTaken = currentHealth - newLife;
        if (damageTaken <= 0 || currentMana <= 0) return newLife;

        float maxAbsorbableDamage = currentMana * CuriosConfig.WarMageRing.damageResistancePerMana;
        float actualAbsorbedDamage = Math.min(damageTaken, maxAbsorbableDamage);
        float manaToConsume = actualAbsorbedDamage / CuriosConfig.WarMageRing.damageResistancePerMana;
        float newMana = Math.max(0, currentMana - manaToConsume);
        playerMagicData.setMana(newMana);
        // Example: health 20 to 12 with mana 10 and rate 0.5 gives damage 8, at most 5 absorbed,
        // 10 mana spent leaving 0, and final health 20-(8-5)=17, then held within 0 and
        // m_21233_().
        float finalHealth = currentHealth - (damageTaken - actualAbsorbedDamage);
        finalHealth = Math.max(0, Math.min(finalHealth, this.m_21233_()));
        return finalHealth;
    }

    /**
     * Caps what getHealth reports at 1.0 for entities whose f_19820_ is in LifeLimiter.HPS, so the
     * cap also holds for a value stored before the entity was listed.
     */
    @Inject(method = "getHealth", at = @At("RETURN"), cancellable = true)
    private void onLifeLimiter(CallbackInfoReturnable<Float> cir) {
        if (cir.getReturnValue() <= 1.0F) return;
        if (!LifeLimiter.HPS.contains(f_19820_)) return;
        cir.setReturnValue(1.0F);
    }

    /**
     * Starts false for every entity and is only read and written through the two interface methods
     * below.
     */
    @Unique
    private boolean cy3$preventDamageReduction = false;

    @Override
    public boolean isCy3$preventDamageReduction() {
        return cy3$preventDamageReduction;
    }

    @Override
    public void setCy3$preventDamageReduction(boolean preventDamageReduction) {
        this.cy3$preventDamageReduction = preventDamageReduction;
    }

    @Inject(method = "getAbsorptionAmount", at = @At("RETURN"), cancellable = true)
    private void onAbsorptionAmount(CallbackInfoReturnable<Float> cir) {
        // A NaN absorption is reported as 0.0F.
        if (Float.isNaN(cir.getReturnValue())) cir.setReturnValue(0.0F);
    }

    @Inject(method = "setAbsorptionAmount", at = @At("HEAD"), cancellable = true)
    private void onAbsorptionAmount(float pAbsorptionAmount, CallbackInfo ci) {
        // A NaN write stores 0.0F straight into the shadowed f_20955_ and cancels, so the original
        // body never receives NaN; other values run normally.
        if (Float.isNaN(pAbsorptionAmount)) {
            this.f_20955_ = 0.0F;
            ci.cancel();
        }
    }

    @Inject(method = "baseTick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        if (this.m_9236_().f_46443_) return;
        // Runs only when f_46443_ is false and f_19797_ is a multiple of 20. Each monitored
        // attribute in AttributeConfig.attributePunishment is then checked against its punished
        // list, skipping attributes the entity lacks.
        if (this.f_19797_ % 20 != 0) return;
        AttributeConfig.attributePunishment.forEach((monitorAttr, punishedAttr) -> {
            AttributeInstance monitorInstance = m_21051_(monitorAttr);
            if (monitorInstance == null) return;

            for (Attribute attribute : punishedAttr) {
                AttributeInstance punishedInstance = m_21051_(attribute);
                if (punishedInstance == null) continue;

                // While the monitor's m_22135_() is above 0, the modifier is removed, which lifts
                // any earlier punishment.
                if (monitorInstance.m_22135_() > 0) {
                    punishedInstance.m_22120_(PUNISHMENT_UUID);
                    continue;
                }

                // Finding the existing modifier by PUNISHMENT_UUID means the red message is sent
                // and the modifier added only once until lifted. MULTIPLY_TOTAL with -1 scales the
                // total by 1+(-1), giving 0.
                if (punishedInstance.m_22111_(PUNISHMENT_UUID) == null) {
                    this.m_213846_(TextBuilder.of("你的")
                            .append(Component.m_237115_(monitorAttr.m_22087_()))
                            .append("属性为0导致")
                            .append(Component.m_237115_(attribute.m_22087_()))
                            .append("属性也变为了0")
                            .red()
                            .build());
                    punishedInstance.m_22118_(
                            new AttributeModifier(
                                    PUNISHMENT_UUID,
                                    "CY3:PUNISHMENT",
                                    -1f,
                                    AttributeModifier.Operation.MULTIPLY_TOTAL
                            )
                    );
                }
            }
        });
    }
}
