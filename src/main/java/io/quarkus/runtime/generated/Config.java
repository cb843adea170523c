/*
 * Builds one SmallRyeConfig and installs it globally. The static config roots are then filled
 * through ConfigInstantiator, and the OIDC default tenant and token cache groups are filled by
 * reflection with the fill method. All of this happens once, when the class loads, so every root
 * has its values before a startup task reads a public field.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.FallbackConfigSourceInterceptor;
import io.smallrye.config.SmallRyeConfig;

/**
 * The config roots that the startup tasks read, filled from application.properties, system
 * properties and environment variables, with the @ConfigItem defaults.
 */
public class Config {

    public static final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig = new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig();
    public static final io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2 = new io.quarkus.vertx.http.runtime.HttpConfiguration();
    public static final io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2 = new io.quarkus.runtime.LiveReloadConfig();
    public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig = new io.quarkus.runtime.shutdown.ShutdownConfig();
    public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = new io.quarkus.runtime.ThreadPoolConfig();
    public static final io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration = new io.quarkus.vertx.core.runtime.config.VertxConfiguration();
    public static final io.quarkus.runtime.logging.LogConfig LogConfig = new io.quarkus.runtime.logging.LogConfig();
    public static final io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig = new io.quarkus.runtime.logging.LogBuildTimeConfig();
    public static final io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig = new io.quarkus.runtime.console.ConsoleRuntimeConfig();
    public static final io.quarkus.oidc.runtime.OidcConfig OidcConfig = new io.quarkus.oidc.runtime.OidcConfig();
    public static final io.quarkus.runtime.TlsConfig TlsConfig = new io.quarkus.runtime.TlsConfig();

    static {
        // The default tenant's items stand under "quarkus.oidc." itself (@ConfigItem(name = PARENT)).
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withInterceptors(new FallbackConfigSourceInterceptor(
                        name -> name.replace("quarkus.oidc.default-tenant.", "quarkus.oidc.")))
                .build();
        // Installed as the process-wide config before any root is filled.
        QuarkusConfigFactory.setConfig(config);
        for (Object root : new Object[] { HttpBuildTimeConfig, HttpConfiguration_2, LiveReloadConfig_2, ShutdownConfig,
                ThreadPoolConfig, VertxConfiguration, LogConfig, LogBuildTimeConfig, ConsoleRuntimeConfig, OidcConfig,
                TlsConfig }) {
            ConfigInstantiator.handleObject(root);
        }
        // ConfigInstantiator fills declared fields only, and no group whose class name does not end in
        // "Config": the tenant's inherited items and the OIDC groups are read here.
        try {
            fill("quarkus.oidc", OidcConfig.defaultTenant, config);
            fill("quarkus.oidc.token-cache", OidcConfig.tokenCache, config);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void fill(String prefix, Object group, SmallRyeConfig config) throws IllegalAccessException {
        // Climbs to just below Object so inherited fields are filled too, which ConfigInstantiator
        // does not do.
        for (Class<?> type = group.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Turns a camelCase field name into a kebab-case segment. Example: a field
                // lifespanGrace inside a group field token, under "quarkus.oidc", gives
                // "quarkus.oidc.token.lifespan-grace".
                String name = prefix + "." + field.getName().replaceAll("([A-Z])", "-$1").toLowerCase();
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                // Checked before the annotation, so nested groups are descended into even when the
                // field has no @ConfigItem. The group object must already exist, since its field
                // value is filled in place.
                if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                    fill(name, field.get(group), config);
                } else if (item == null || field.getType() == Map.class) {
                    continue;
                } else if (field.getType() == Optional.class) {
                    Type element = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    // A simple element type such as Optional<String> or Optional<Duration> is
                    // converted to that type. A parameterized one, such as Optional<List<String>>,
                    // is read as a list of strings.
                    field.set(group, element instanceof Class ? config.getOptionalValue(name, (Class<?>) element)
                            : config.getOptionalValues(name, String.class));
                } else if (field.getType() == OptionalInt.class) {
                    // Missing or absent values become OptionalInt.empty(); an int converts to
                    // OptionalInt.of(n).
                    field.set(group, config.getOptionalValue(name, Integer.class).map(OptionalInt::of).orElse(OptionalInt.empty()));
                } else {
                    // A set property wins over the annotation's default.
                    String value = config.getOptionalValue(name, String.class).orElse(item.defaultValue());
                    // With no property and no default, the field keeps its constructed value.
                    if (!value.equals(ConfigItem.NO_DEFAULT)) {
                        field.set(group, config.convert(value, field.getType()));
                    }
                }
            }
        }
    }
}
