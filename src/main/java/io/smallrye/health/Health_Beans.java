/*
 * Registers the SmallRye health reporter and the factory it uses for async checks, both
 * application-scoped. The reporter's check handles are filled one by one: each kind of check,
 * plain and async, is selected by its qualifier, plus an Any handle for all of them. The factory
 * and bean manager are then set, and postConstruct runs before the reporter is returned for the
 * context to keep.
 */
package io.smallrye.health;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.setup.CreatorBean;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;

/**
 * The health reporter that the /q/health handlers look up, with its injected fields.
 */
public class Health_Beans {

    public static void register(List<InjectableBean<?>> beans) {
        beans.add(new CreatorBean<>(AsyncHealthCheckFactory.class, ApplicationScoped.class, AsyncHealthCheckFactory::new));
        beans.add(new CreatorBean<>(SmallRyeHealthReporter.class, ApplicationScoped.class, () -> {
            ArcContainer container = Arc.container();
            SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
            // Each handle selects only the checks carrying that qualifier; a check with no such
            // qualifier does not appear in it.
            reporter.livenessChecks = container.select(HealthCheck.class, Liveness.Literal.INSTANCE);
            reporter.readinessChecks = container.select(HealthCheck.class, Readiness.Literal.INSTANCE);
            reporter.wellnessChecks = container.select(HealthCheck.class, Wellness.Literal.INSTANCE);
            reporter.startupChecks = container.select(HealthCheck.class, Startup.Literal.INSTANCE);
            // Any matches every check whatever its qualifiers, so this handle includes the ones
            // selected by the handles above.
            reporter.allHealthChecks = container.select(HealthCheck.class, Any.Literal.INSTANCE);
            reporter.asyncLivenessChecks = container.select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
            reporter.asyncReadinessChecks = container.select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
            reporter.asyncWellnessChecks = container.select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
            reporter.asyncStartupChecks = container.select(AsyncHealthCheck.class, Startup.Literal.INSTANCE);
            reporter.allAsyncHealthChecks = container.select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
            reporter.beanManager = container.beanManager();
            // Creates or reuses the factory bean registered just above.
            reporter.asyncHealthCheckFactory = container.instance(AsyncHealthCheckFactory.class).get();
            // Called by hand after all fields are set, since a creator-built bean gets no
            // container lifecycle callbacks.
            reporter.postConstruct();
            return reporter;
        }));
    }
}
