/*
 * Configures the core Vert.x instance and publishes three values for later tasks: the
 * configureVertx result under "proxykey42", mainSupplier under "proxykey43" and bossSupplier under
 * "proxykey44". configureVertx receives the generated VertxConfiguration, the NORMAL launch mode,
 * the shutdown context, an empty customizer list and the executor from "proxykey35".
 * ThreadPoolSetup.createExecutor must therefore run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext phase) {
        phase.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(phase, new Object[5]);
    }

    public void deploy_0(StartupContext phase, Object[] proxyArgs) {
        proxyArgs[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        proxyArgs[2] = io.quarkus.runtime.generated.Config.VertxConfiguration;
        // Slots 3 and 4 refer to the same list. It is created empty and nothing is added before
        // configureVertx, so the call receives no customizers.
        proxyArgs[3] = new ArrayList();
        proxyArgs[4] = (List) proxyArgs[3];
        Object vertxConfig = proxyArgs[2];
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
        Object shutdownContext = phase.getValue("io.quarkus.runtime.ShutdownContext");
        Object customizers = proxyArgs[4];
        Object executor = phase.getValue("proxykey35");
        Object vertxSupplier = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) proxyArgs[0]).configureVertx(
                (io.quarkus.vertx.core.runtime.config.VertxConfiguration) vertxConfig, launchMode,
                (io.quarkus.runtime.ShutdownContext) shutdownContext, (java.util.List) customizers,
                (java.util.concurrent.ExecutorService) executor);
        phase.putValue("proxykey42", vertxSupplier);
        // mainSupplier and bossSupplier are called on the same recorder after configureVertx.
        // SyntheticBeansProcessor.initRuntime later registers their results as the two
        // EventLoopGroup beans.
        Object mainSupplier = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) proxyArgs[0]).mainSupplier();
        phase.putValue("proxykey43", mainSupplier);
        Object bossSupplier = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) proxyArgs[0]).bossSupplier();
        phase.putValue("proxykey44", bossSupplier);
    }
}
