/*
 * Computes the event loop thread count by calling calculateEventLoopThreads on a new
 * VertxCoreRecorder with the generated VertxConfiguration. The result is stored under "proxykey31"
 * in the shared StartupContext for any later task that reads that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext phase) {
        phase.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(phase, new Object[3]);
    }

    public void deploy_0(StartupContext phase, Object[] proxyArgs) {
        proxyArgs[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        proxyArgs[2] = io.quarkus.runtime.generated.Config.VertxConfiguration;
        Object vertxConfig = proxyArgs[2];
        // The result is held as an Object, so whatever type calculateEventLoopThreads returns is
        // stored in the context unchanged.
        Object eventLoopThreads = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) proxyArgs[0]).calculateEventLoopThreads(
                (io.quarkus.vertx.core.runtime.config.VertxConfiguration) vertxConfig);
        phase.putValue("proxykey31", eventLoopThreads);
    }
}
