/*
 * Startup task that creates the application's main router and its mutiny router. initializeRouter
 * on the Vert.x supplier from "proxykey42" yields the main router, stored under "proxykey56". That
 * stored value is then read back and handed to createMutinyRouter, whose result goes under
 * "proxykey57". finalizeRouter reads both keys, so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext start_context, Object[] start_butils) {
        var buildTimeConfig = Config.HttpBuildTimeConfig;
        start_butils[2] = buildTimeConfig;
        var httpConfiguration = Config.HttpConfiguration_2;
        start_butils[3] = httpConfiguration;
        var recorder = new VertxHttpRecorder((HttpBuildTimeConfig) start_butils[2],
                new RuntimeValue<HttpConfiguration>((HttpConfiguration) start_butils[3]));
        start_butils[0] = recorder;

        var vertxSupplier = start_context.getValue("proxykey42");
        // This is the same recorder call initializeRouter uses for the framework router, but its
        // result goes under a different key.
        var mainRouter = ((VertxHttpRecorder) start_butils[0]).initializeRouter((Supplier) vertxSupplier);
        start_context.putValue("proxykey56", mainRouter);

        // The mutiny router is built from the router fetched back under "proxykey56", tying it to
        // the main router just stored.
        var storedRouter = start_context.getValue("proxykey56");
        var mutinyRouter = ((VertxHttpRecorder) start_butils[0]).createMutinyRouter((RuntimeValue) storedRouter);
        start_context.putValue("proxykey57", mutinyRouter);
    }
}
