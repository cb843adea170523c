/*
 * Gets the execution context handler from a new VertxCoreRecorder and stores it under
 * "proxykey13". ThreadPoolSetup.createExecutor reads it there and passes it to setupRunTime, so
 * this task must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxContextHandlers784870001 implements StartupTask {

    @Override
    public void deploy(StartupContext phase) {
        phase.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(phase, new Object[2]);
    }

    public void deploy_0(StartupContext phase, Object[] proxyArgs) {
        proxyArgs[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object handler = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) proxyArgs[0]).executionContextHandler();
        phase.putValue("proxykey13", handler);
    }
}
