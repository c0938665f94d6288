/*
 * Builds the attributeSettings section of the common config, with the punishment list and, nested
 * inside it, the excessive treatment section. initConfig must run first, since it assigns the
 * static spec handles that loadConfig reads. loadConfig parses each "monitored=punished,punished"
 * string into a fresh map, publishes it in one assignment, then loads the sub-config. Both steps
 * forward to the same sub-config instance, so its keys sit under attributeSettings.
 */
package org.calnono.chapterofyuusha3.config.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * 属性配置: the attribute punishment map read by LivingEntityMixin, and the excessive treatment
 * sub-config.
 */
public class AttributeConfig extends BaseConfig {
    public static final String NAME = "attribute";

    /**
     * Monitored attribute to the attributes that drop to 0 while it is 0. Never null, because
     * LivingEntityMixin reads it every second; each load replaces the whole map.
     */
    public static Map<Attribute, List<Attribute>> attributePunishment = Collections.emptyMap();

    /**
     * Spec handle assigned in initConfig; it is null until the spec has been built.
     */
    private static ForgeConfigSpec.ConfigValue<List<? extends String>> ATTRIBUTE_PUNISHMENT;

    /**
     * One instance per AttributeConfig; initConfig and loadConfig both forward to it.
     */
    private final List<IConfig> subConfigs = List.of(new CY3$ExcessiveTreatment());

    protected AttributeConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("属性配置");
        builder.push("attributeSettings");

        // The validator only checks for "=", so bad attribute IDs pass the spec and are filtered
        // out in loadConfig.
        ATTRIBUTE_PUNISHMENT = builder
                .comment("属性惩罚: 被监控的属性为0时, 惩罚属性也会变为0",
                        "格式: 监控属性ID=惩罚属性ID,惩罚属性ID",
                        "例如: minecraft:generic.luck=minecraft:generic.attack_damage,minecraft:generic.armor")
                .defineListAllowEmpty(List.of("attributePunishment"), List.<String>of(),
                        entry -> entry instanceof String s && s.contains("="));

        // Runs before the pop so the sub-config's section nests inside attributeSettings.
        subConfigs.forEach(config -> config.init(builder, ConfigType.COMMON));
        builder.pop();
    }

    @Override
    public void loadConfig() {
        // A LinkedHashMap keeps monitored attributes in the order their entries appear in the
        // file.
        Map<Attribute, List<Attribute>> punishment = new LinkedHashMap<>();
        for (String entry : ATTRIBUTE_PUNISHMENT.get()) {
            // A limit of 2 splits at the first "=" only: "a=b=c" gives ["a", "b=c"].
            String[] parts = entry.split("=", 2);
            Attribute monitored = findAttribute(parts[0]);
            // An unknown monitored ID drops the whole entry, and so does an entry with nothing
            // after "=".
            if (monitored == null || parts.length < 2) continue;

            List<Attribute> punished = new ArrayList<>();
            // For "minecraft:generic.luck=minecraft:generic.armor, x:y" the list is [armor]; x:y
            // is logged and skipped, and trim removes the space.
            for (String id : parts[1].split(",")) {
                Attribute attribute = findAttribute(id);
                if (attribute != null) punished.add(attribute);
            }
            // An entry whose punished IDs are all unknown adds nothing, so the map never holds an
            // empty list.
            if (!punished.isEmpty()) {
                // Two entries with the same monitored attribute are merged by appending; repeated
                // punished attributes are kept.
                punishment.computeIfAbsent(monitored, key -> new ArrayList<>()).addAll(punished);
            }
        }
        // Replacing the reference in one step means readers see either the old map or the complete
        // new one.
        attributePunishment = punishment;

        subConfigs.forEach(IConfig::loadConfig);
    }

    private static Attribute findAttribute(String id) {
        // An ID that fails to parse yields null, which is handled the same way as an unregistered
        // one.
        ResourceLocation location = ResourceLocation.m_135820_(id.trim());
        Attribute attribute = location == null ? null : ForgeRegistries.ATTRIBUTES.getValue(location);
        if (attribute == null) {
            ChapterOfYuusha3Core.LOGGER.warn("属性惩罚配置中的未知属性: {}", id.trim());
        }
        return attribute;
    }

    /**
     * 过量治疗配置: healing above max health is turned into absorption, up to limit times the max
     * health (scaled by the conversion rate).
     */
    public static class CY3$ExcessiveTreatment extends BaseConfig {
        public static final String NAME = "excessive_treatment";

        /**
         * 0 or less turns the overflow off.
         */
        public static double limit = 0.5;

        /**
         * Spec handle set in initConfig; loadConfig copies its value into limit.
         */
        private static ForgeConfigSpec.DoubleValue LIMIT;

        protected CY3$ExcessiveTreatment() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("过量治疗配置");
            builder.push("excessiveTreatment");

            // The range is 0 to Double.MAX_VALUE, so a value below 0 in the file is corrected by
            // the spec.
            LIMIT = builder
                    .comment("过量治疗转化的额外生命值上限(最大生命值的倍数)\n0 = 关闭过量治疗")
                    .defineInRange("limit", 0.5, 0.0, Double.MAX_VALUE);

            builder.pop();
        }

        @Override
        public void loadConfig() {
            limit = LIMIT.get();
        }
    }
}
