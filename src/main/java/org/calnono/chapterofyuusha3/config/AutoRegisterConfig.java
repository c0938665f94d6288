package org.calnono.chapterofyuusha3.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.calnono.chapterofyuusha3.api.IConfig;

/**
 * Marks a top-level config that ConfigScanner creates and registers with ConfigManager. The class
 * needs a public no-arg constructor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoRegisterConfig {
    IConfig.ConfigType value();
}
