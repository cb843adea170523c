/*
 * Creates the application executor. It builds an ExecutorRecorder from the generated
 * ThreadPoolConfig, then calls setupRunTime with the shutdown context, the NORMAL launch mode, the
 * thread factory under "proxykey17" and the context handler under "proxykey13". The executor is
 * stored as "proxykey35", which VertxCoreProcessor.build reads. This task therefore runs after the
 * one that stores "proxykey13" and before the Vert.x build.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext phase) {
        phase.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(phase, new Object[3]);
    }

    public void deploy_0(StartupContext phase, Object[] proxyArgs) {
        proxyArgs[2] = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        Object threadPoolConfig = proxyArgs[2];
        proxyArgs[0] = new io.quarkus.runtime.ExecutorRecorder(
                (io.quarkus.runtime.ThreadPoolConfig) threadPoolConfig);
        Object shutdownContext = phase.getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is fixed to NORMAL here rather than read from the context, so this task
        // always passes NORMAL to setupRunTime.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
        Object threadFactory = phase.getValue("proxykey17");
        Object contextHandler = phase.getValue("proxykey13");
        Object executor = ((io.quarkus.runtime.ExecutorRecorder) proxyArgs[0]).setupRunTime(
                (io.quarkus.runtime.ShutdownContext) shutdownContext, launchMode,
                (java.util.concurrent.ThreadFactory) threadFactory, (org.jboss.threads.ContextHandler) contextHandler);
        phase.putValue("proxykey35", executor);
    }
}
