/*
 * Startup task that configures and starts Vert.x through a VertxRecorder. configureVertx receives
 * the Vert.x supplier from "proxykey42", two newly created empty HashMaps, LaunchMode.NORMAL and
 * the shutdown context. forceStart is then called on the supplier, and its result is stored under
 * "proxykey76".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, new Object[6]);
    }

    public void deploy_0(StartupContext start_context, Object[] start_butils) {
        var recorder = new VertxRecorder();
        start_butils[0] = recorder;

        // Two separate empty maps are passed, one as the second argument and one as the last; each
        // is stored twice with the second slot read for the call.
        var firstMap = new HashMap<>();
        start_butils[2] = firstMap;
        start_butils[3] = firstMap;

        var secondMap = new HashMap<>();
        start_butils[4] = secondMap;
        start_butils[5] = secondMap;

        var vertxSupplier = start_context.getValue("proxykey42");
        var firstMapArg = (HashMap) start_butils[3];
        var launchMode = LaunchMode.NORMAL;
        var shutdownContext = start_context.getValue("io.quarkus.runtime.ShutdownContext");
        var secondMapArg = (HashMap) start_butils[5];
        VertxRecorder vertxRecorder = (VertxRecorder) start_butils[0];
        vertxRecorder.configureVertx((Supplier) vertxSupplier, (Map) firstMapArg,
                launchMode,
                (ShutdownContext) shutdownContext, (Map) secondMapArg);

        // forceStart runs after configureVertx, so configuration is applied before start. It
        // fetches the supplier from the context again instead of reusing the local variable.
        var startedVertx = vertxRecorder.forceStart((Supplier) start_context.getValue("proxykey42"));
        start_context.putValue("proxykey76", startedVertx);
    }
}
