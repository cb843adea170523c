/*
 * Registers the HTTP security beans as singletons. The authenticator takes the identity provider
 * manager and lazy handles on the path policy, the authentication mechanisms and the identity
 * providers. The authorizer takes the authenticator, the manager, the authorization controller and
 * every HttpSecurityPolicy. Creating the authorizer therefore creates the authenticator first
 * through the container, so both share one authenticator.
 */
package io.quarkus.vertx.http.runtime.security;

import java.util.List;

import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.setup.CreatorBean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.spi.runtime.AuthorizationController;

/**
 * The authenticator, the authorizer and the path permission policy that the HTTP security filters
 * use on every request.
 */
public class HttpSecurity_Beans {

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void register(List<InjectableBean<?>> beans) {
        beans.add(new CreatorBean<>(PathMatchingHttpSecurityPolicy.class, Singleton.class,
                PathMatchingHttpSecurityPolicy::new));
        beans.add(new CreatorBean<>(HttpAuthenticator.class, Singleton.class, () -> {
            ArcContainer container = Arc.container();
            // The manager is resolved now; the other three are Instance handles resolved when the
            // authenticator uses them.
            return new HttpAuthenticator(container.instance(IdentityProviderManager.class).get(),
                    container.select(PathMatchingHttpSecurityPolicy.class),
                    container.select(HttpAuthenticationMechanism.class), (Instance) container.select(IdentityProvider.class));
        }));
        beans.add(new CreatorBean<>(HttpAuthorizer.class, Singleton.class, () -> {
            ArcContainer container = Arc.container();
            // Fetched through the container, so this is the same singleton HttpAuthenticator, not
            // a second copy.
            return new HttpAuthorizer(container.instance(HttpAuthenticator.class).get(),
                    container.instance(IdentityProviderManager.class).get(),
                    container.instance(AuthorizationController.class).get(), container.select(HttpSecurityPolicy.class));
        }));
    }
}
