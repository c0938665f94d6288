package org.calnono.chapterofyuusha3.mixin.touhoulittlemaid;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid.MaidAbilityHelper;
import org.calnono.chapterofyuusha3.mixin.minecraft.LivingEntityAccessor;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Gives InfinityTotemBauble direct access to a maid's synced health and invulnerable time.
 */
@Mixin(EntityMaid.class)
public abstract class EntityMaidMixin extends TamableAnimal implements MaidAbilityHelper {
    protected EntityMaidMixin(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /**
     * Stores the value in the entity data as is: no clamp to the max health and none of the
     * setHealth hooks.
     */
    @Override
    public void cy3$setHealth(float health) {
        this.f_19804_.m_135381_(LivingEntityAccessor.getDataHealthId(), health);
    }

    @Override
    public int cy3$getInvulTick() {
        return this.f_19802_;
    }

    @Override
    public void cy3$setInvulTick(int tick) {
        this.f_19802_ = tick;
    }
}
