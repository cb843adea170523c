/*
 * Startup task that creates the framework router and registers the health endpoints on it. The
 * recorder's initializeRouter builds a router from the Vert.x supplier in "proxykey42", and the
 * result is stored under "proxykey98", where finalizeRouter later mounts it under "/q/". Six
 * routes follow, each a new BasicRoute with only its path set, paired with a new SmallRye health
 * handler and added as BLOCKING. They cover "/health" and its "live", "ready", "group", "well" and
 * "started" subpaths.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Twenty-eight slots: each route k (counting from 0) uses slots 2+4k to 5+4k. The sixth
        // route (k = 5) uses 22 to 25, so the two config objects sit at 26 and 27.
        deploy_0(startupContext, new Object[28]);
    }

    public void deploy_0(StartupContext start_context, Object[] start_butils) {
        var buildTimeConfig = Config.HttpBuildTimeConfig;
        start_butils[26] = buildTimeConfig;
        var httpConfiguration = Config.HttpConfiguration_2;
        start_butils[27] = httpConfiguration;
        var recorder = new VertxHttpRecorder((HttpBuildTimeConfig) start_butils[26],
                new RuntimeValue<HttpConfiguration>((HttpConfiguration) start_butils[27]));
        start_butils[0] = recorder;

        var vertxSupplier = start_context.getValue("proxykey42");
        VertxHttpRecorder vertxHttpRecorder = (VertxHttpRecorder) start_butils[0];
        // The router must be stored before any addRoute call, because each route fetches its
        // target router back from the context under "proxykey98".
        var frameworkRouter = vertxHttpRecorder.initializeRouter((Supplier) vertxSupplier);
        start_context.putValue("proxykey98", frameworkRouter);

        // Each route and its handler are stored twice, once as built and once as the argument
        // slot, and the second slot is read for the call.
        var healthRoute = new BasicRoute();
        start_butils[2] = healthRoute;
        healthRoute.setPath("/health");
        start_butils[3] = healthRoute;
        var healthHandler = new SmallRyeHealthHandler();
        start_butils[4] = healthHandler;
        start_butils[5] = healthHandler;

        // Each registration reads the router again from the context instead of reusing the local
        // value, so all six routes target whatever sits under "proxykey98".
        var healthRouter = start_context.getValue("proxykey98");
        var healthRouteArg = (BasicRoute) start_butils[3];
        var healthHandlerArg = (Handler) start_butils[5];
        // BLOCKING is passed as the handler type for every health route.
        var healthType = HandlerType.BLOCKING;
        // The BasicRoute is passed where addRoute expects a Function, so the route object supplies
        // the router configuration for this path.
        vertxHttpRecorder.addRoute((RuntimeValue) healthRouter, (Function) healthRouteArg, healthHandlerArg,
                healthType);

        var liveRoute = new BasicRoute();
        start_butils[6] = liveRoute;
        // Paths are relative to the framework router, so their final prefix depends on the "/q/"
        // mount done in finalizeRouter.
        liveRoute.setPath("/health/live");
        start_butils[7] = liveRoute;
        var livenessHandler = new SmallRyeLivenessHandler();
        start_butils[8] = livenessHandler;
        start_butils[9] = livenessHandler;

        var liveRouter = start_context.getValue("proxykey98");
        var liveRouteArg = (BasicRoute) start_butils[7];
        var liveHandlerArg = (Handler) start_butils[9];
        var liveType = HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((RuntimeValue) liveRouter, (Function) liveRouteArg, liveHandlerArg,
                liveType);

        var readyRoute = new BasicRoute();
        start_butils[10] = readyRoute;
        readyRoute.setPath("/health/ready");
        start_butils[11] = readyRoute;
        var readinessHandler = new SmallRyeReadinessHandler();
        start_butils[12] = readinessHandler;
        start_butils[13] = readinessHandler;

        var readyRouter = start_context.getValue("proxykey98");
        var readyRouteArg = (BasicRoute) start_butils[11];
        var readyHandlerArg = (Handler) start_butils[13];
        var readyType = HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((RuntimeValue) readyRouter, (Function) readyRouteArg, readyHandlerArg,
                readyType);

        var groupRoute = new BasicRoute();
        start_butils[14] = groupRoute;
        // The group route uses SmallRyeHealthGroupHandler.
        groupRoute.setPath("/health/group");
        start_butils[15] = groupRoute;
        var groupHandler = new SmallRyeHealthGroupHandler();
        start_butils[16] = groupHandler;
        start_butils[17] = groupHandler;

        var groupRouter = start_context.getValue("proxykey98");
        var groupRouteArg = (BasicRoute) start_butils[15];
        var groupHandlerArg = (Handler) start_butils[17];
        var groupType = HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((RuntimeValue) groupRouter, (Function) groupRouteArg, groupHandlerArg,
                groupType);

        var wellRoute = new BasicRoute();
        start_butils[18] = wellRoute;
        // The wellness route uses SmallRyeWellnessHandler.
        wellRoute.setPath("/health/well");
        start_butils[19] = wellRoute;
        var wellnessHandler = new SmallRyeWellnessHandler();
        start_butils[20] = wellnessHandler;
        start_butils[21] = wellnessHandler;

        var wellRouter = start_context.getValue("proxykey98");
        var wellRouteArg = (BasicRoute) start_butils[19];
        var wellHandlerArg = (Handler) start_butils[21];
        var wellType = HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((RuntimeValue) wellRouter, (Function) wellRouteArg, wellHandlerArg,
                wellType);

        var startedRoute = new BasicRoute();
        start_butils[22] = startedRoute;
        // The last route registered is "/health/started" with SmallRyeStartupHandler; no value is
        // stored in the context after it.
        startedRoute.setPath("/health/started");
        start_butils[23] = startedRoute;
        var startupHandler = new SmallRyeStartupHandler();
        start_butils[24] = startupHandler;
        start_butils[25] = startupHandler;

        var startedRouter = start_context.getValue("proxykey98");
        var startedRouteArg = (BasicRoute) start_butils[23];
        var startedHandlerArg = (Handler) start_butils[25];
        var startedType = HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((RuntimeValue) startedRouter, (Function) startedRouteArg, startedHandlerArg,
                startedType);
    }
}
