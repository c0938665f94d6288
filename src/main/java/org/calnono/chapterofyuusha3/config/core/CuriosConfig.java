/*
 * Builds the curiosSettings section of the common config and forwards building, loading and NBT
 * sync to its one sub-config, WarMageRing. The parent tag stores each sub-config's tag under its
 * config name, so deserializeNBT can match them by name and skip absent ones. WarMageRing keeps
 * its values in static fields that loadConfig fills from the spec and deserializeNBT overwrites
 * from a received tag.
 */
package org.calnono.chapterofyuusha3.config.core;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * 饰品配置. The only core sub-config that is synced: the client shows these values in tooltips.
 */
public class CuriosConfig extends BaseConfig {
    public static final String NAME = "curios";

    /**
     * The order of this list is the order of the sub-sections in the file.
     */
    private final List<IConfig> subConfigs = List.of(new WarMageRing());

    protected CuriosConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("饰品配置");
        builder.push("curiosSettings");

        // Called between push and pop so each sub-config's section nests under curiosSettings.
        subConfigs.forEach(config -> config.init(builder, ConfigType.COMMON));

        builder.pop();
    }

    @Override
    public void loadConfig() {
        subConfigs.forEach(IConfig::loadConfig);
    }

    /**
     * With defaults the result is {war_mage_ring: {manaRegeneration: 0.2, damageResistancePerMana:
     * 0.5}}.
     */
    @Override
    public CompoundTag serializeToNBT() {
        CompoundTag tag = new CompoundTag();
        for (IConfig config : subConfigs) {
            tag.m_128365_(config.getConfigName(), config.serializeToNBT());
        }
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        for (IConfig config : subConfigs) {
            // A missing key leaves that sub-config's current values in place instead of resetting
            // them.
            if (tag.m_128441_(config.getConfigName())) {
                config.deserializeNBT(tag.m_128469_(config.getConfigName()));
            }
        }
    }

    /**
     * 战法师之戒配置, read by the WarMageRing item and LivingEntityMixin.
     */
    public static class WarMageRing extends BaseConfig {
        public static final String NAME = "war_mage_ring";

        /**
         * Start at the spec defaults; damageResistancePerMana is a divisor, so it must never be 0.
         */
        public static double manaRegeneration = 0.2;
        public static float damageResistancePerMana = 0.5F;

        private static ForgeConfigSpec.DoubleValue MANA_REGENERATION;
        private static ForgeConfigSpec.DoubleValue DAMAGE_RESISTANCE_PER_MANA;

        protected WarMageRing() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("战法师之戒配置");
            builder.push("warMageRing");

            MANA_REGENERATION = builder
                    .comment("佩戴时提升的法力回复倍率")
                    .defineInRange("manaRegeneration", 0.2, 0.0, Double.MAX_VALUE);

            // The minimum of 0.01 keeps a value loaded from the file above 0; synced values are
            // checked in deserializeNBT.
            DAMAGE_RESISTANCE_PER_MANA = builder
                    .comment("每1点魔法可以抵挡的伤害")
                    .defineInRange("damageResistancePerMana", 0.5, 0.01, Double.MAX_VALUE);

            builder.pop();
        }

        @Override
        public void loadConfig() {
            manaRegeneration = MANA_REGENERATION.get();
            // The spec holds a double that is narrowed to float here, so 0.1 becomes the nearest
            // float value.
            damageResistancePerMana = DAMAGE_RESISTANCE_PER_MANA.get().floatValue();
        }

        @Override
        public CompoundTag serializeToNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128347_("manaRegeneration", manaRegeneration);
            // Stored as a float to match the field, and read back with the float getter.
            tag.m_128350_("damageResistancePerMana", damageResistancePerMana);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            // Each key is optional; an absent key keeps the current value.
            if (tag.m_128441_("manaRegeneration")) manaRegeneration = tag.m_128459_("manaRegeneration");
            // A non-positive value would make the mana cost divide by 0, so it is ignored.
            if (tag.m_128441_("damageResistancePerMana") && tag.m_128457_("damageResistancePerMana") > 0) {
                damageResistancePerMana = tag.m_128457_("damageResistancePerMana");
            }
        }
    }
}
