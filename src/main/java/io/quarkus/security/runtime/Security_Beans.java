/*
 * Registers the core security beans: a singleton authorization controller, an application-scoped
 * identity provider manager, and a request-scoped identity association. The manager is built by
 * IdentityProviderManagerCreator from lazy handles on every identity provider and augmentor. Each
 * request's association receives that one shared manager.
 */
package io.quarkus.security.runtime;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.setup.CreatorBean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.spi.runtime.AuthorizationController;

/**
 * The identity provider manager (made as IdentityProviderManagerCreator makes it), the request's
 * identity association and the authorization controller.
 */
public class Security_Beans {

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void register(List<InjectableBean<?>> beans) {
        beans.add(new CreatorBean<>(AuthorizationController.class, Singleton.class, AuthorizationController::new));
        beans.add(new CreatorBean<>(IdentityProviderManager.class, ApplicationScoped.class, () -> {
            IdentityProviderManagerCreator creator = new IdentityProviderManagerCreator();
            // The raw cast lets the Instance of IdentityProvider fit the field's generic type.
            creator.identityProviders = (Instance) Arc.container().select(IdentityProvider.class);
            creator.augmentors = Arc.container().select(SecurityIdentityAugmentor.class);
            // ipm() builds the manager from the two handles set just above, so they must be
            // assigned first.
            return creator.ipm();
        }));
        // Request scope: a new association per request, created only while a request context is
        // active.
        beans.add(new CreatorBean<>(SecurityIdentityAssociation.class, RequestScoped.class, () -> {
            SecurityIdentityAssociation association = new SecurityIdentityAssociation();
            association.identityProviderManager = Arc.container().instance(IdentityProviderManager.class).get();
            return association;
        }));
    }
}
