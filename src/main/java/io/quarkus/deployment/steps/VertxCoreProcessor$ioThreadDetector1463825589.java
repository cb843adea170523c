/*
 * Gets an I/O thread detector from a new VertxCoreRecorder and stores it under "proxykey15" in the
 * StartupContext. The task reads no value from the context, so it needs nothing from earlier
 * steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext phase) {
        phase.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(phase, new Object[2]);
    }

    public void deploy_0(StartupContext phase, Object[] proxyArgs) {
        proxyArgs[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object detector = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) proxyArgs[0]).detector();
        phase.putValue("proxykey15", detector);
    }
}
