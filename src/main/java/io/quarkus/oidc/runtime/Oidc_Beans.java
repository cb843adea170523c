/*
 * Registers the OIDC runtime beans as application-scoped creators. Both the authentication
 * mechanism and the identity provider ask the container for the same DefaultTenantConfigResolver,
 * so within one application context they share one resolver. The resolver pulls its collaborators
 * from the container, most as lazy Instance handles and the tenant config bean eagerly. It reads
 * the forwarded-prefix flag from Config, which must already be filled.
 */
package io.quarkus.oidc.runtime;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.setup.CreatorBean;
import io.quarkus.oidc.SecurityEvent;
import io.quarkus.oidc.TenantConfigResolver;
import io.quarkus.oidc.TenantResolver;
import io.quarkus.oidc.TokenIntrospectionCache;
import io.quarkus.oidc.TokenStateManager;
import io.quarkus.oidc.UserInfoCache;
import io.quarkus.runtime.generated.Config;

/**
 * The OIDC bearer token mechanism, its identity provider and the tenant resolver they share, joined
 * to the TenantConfigBean and token cache synthetic beans.
 */
public class Oidc_Beans {

    public static void register(List<InjectableBean<?>> beans) {
        beans.add(new CreatorBean<>(DefaultTokenStateManager.class, ApplicationScoped.class, DefaultTokenStateManager::new));
        beans.add(new CreatorBean<>(DefaultTenantConfigResolver.class, ApplicationScoped.class, () -> {
            ArcContainer container = Arc.container();
            DefaultTenantConfigResolver resolver = new DefaultTenantConfigResolver();
            // select() returns Instance handles, so a user's resolver, cache or state manager is
            // looked up only when the resolver uses it, and none need exist at creation.
            resolver.tenantResolver = container.select(TenantResolver.class);
            resolver.tenantConfigResolver = container.select(TenantConfigResolver.class);
            // Resolved eagerly, which creates the TenantConfigBean synthetic bean here; its
            // supplier must already be in place.
            resolver.tenantConfigBean = container.instance(TenantConfigBean.class).get();
            resolver.tokenStateManager = container.select(TokenStateManager.class);
            resolver.tokenIntrospectionCache = container.select(TokenIntrospectionCache.class);
            resolver.userInfoCache = container.select(UserInfoCache.class);
            resolver.securityEvent = container.beanManager().getEvent().select(SecurityEvent.class);
            resolver.enableHttpForwardedPrefix = Config.HttpConfiguration_2.proxy.enableForwardedPrefix;
            // Runs after every field above is set, since it checks the injected resolvers.
            resolver.verifyResolvers();
            return resolver;
        }));
        beans.add(new CreatorBean<>(OidcAuthenticationMechanism.class, ApplicationScoped.class,
                () -> new OidcAuthenticationMechanism(Arc.container().instance(DefaultTenantConfigResolver.class).get())));
        beans.add(new CreatorBean<>(OidcIdentityProvider.class, ApplicationScoped.class, () -> {
            OidcIdentityProvider provider = new OidcIdentityProvider();
            provider.tenantResolver = Arc.container().instance(DefaultTenantConfigResolver.class).get();
            return provider;
        }));
    }
}
