package org.calnono.chapterofyuusha3.config;

import java.util.Objects;

import net.minecraftforge.fml.ModList;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IConfig;
import org.objectweb.asm.Type;

/**
 * Finds the @AutoRegisterConfig classes in Forge's mod scan data and registers one instance of
 * each with ConfigManager.
 */
public class ConfigScanner {
    private static final Type AUTO_REGISTER = Type.getType(AutoRegisterConfig.class);

    public static void scanAndRegisterConfigs() {
        // Sorted by class name, so the sections keep the same order in the file on every start.
        ModList.get().getAllScanData().stream()
                .flatMap(data -> data.getAnnotations().stream())
                .filter(annotation -> AUTO_REGISTER.equals(annotation.annotationType()))
                .map(annotation -> annotation.clazz().getClassName())
                .distinct()
                .sorted()
                .map(ConfigScanner::create)
                .filter(Objects::nonNull)
                .forEach(ConfigManager::registerConfig);
    }

    private static IConfig create(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            if (!IConfig.class.isAssignableFrom(clazz)) {
                ChapterOfYuusha3Core.LOGGER.warn("{} 不是配置类, 已跳过", className);
                return null;
            }
            return (IConfig) clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            ChapterOfYuusha3Core.LOGGER.error("无法创建配置类 {}", className, e);
            return null;
        }
    }
}
