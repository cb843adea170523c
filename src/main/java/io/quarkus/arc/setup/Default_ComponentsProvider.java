/*
 * Builds the container's bean list. One singleton CreatorBean is made for each synthetic
 * identifier, then the health, security, HTTP security and OIDC registrars append their beans in
 * that order. Each synthetic bean only looks up its supplier in ArcRecorder.supplierMap when it is
 * first created. That is later than this call, so the map can be filled by startup tasks that run
 * after the provider.
 */
package io.quarkus.arc.setup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;

/**
 * The beans of the container: the synthetic beans that SyntheticBeansProcessor fills, and the
 * beans of the health, security and OIDC runtimes.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Each entry is both the bean's identifier and the key into ArcRecorder.supplierMap. Two
     * entries may share a type, as the two EventLoopGroup entries do.
     */
    private static final String[] SYNTHETIC_BEANS = {
            "io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
            "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
            "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
            "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
            "io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",
    };

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        for (String identifier : SYNTHETIC_BEANS) {
            // The identifier is the bean's type name with '_' for '.', then a hash.
            String typeName = identifier.substring(0, identifier.lastIndexOf('_')).replace('_', '.');
            try {
                // The lambda reads the map on each create(). An identifier with no supplier in the
                // map fails only then, not here.
                beans.add(new CreatorBean<>(identifier, Class.forName(typeName), Singleton.class,
                        () -> ArcRecorder.supplierMap.get(identifier).get()));
            } catch (ClassNotFoundException e) {
                // One unloadable type aborts the whole bean list.
                throw new IllegalStateException(e);
            }
        }
        io.smallrye.health.Health_Beans.register(beans);
        io.quarkus.security.runtime.Security_Beans.register(beans);
        io.quarkus.vertx.http.runtime.security.HttpSecurity_Beans.register(beans);
        io.quarkus.oidc.runtime.Oidc_Beans.register(beans);
        // Only beans are supplied; the other three collections are empty.
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }
}
