/*
 * Startup task that completes HTTP routing. It reads the main router ("proxykey56", written by
 * preinitializeRouter) and the framework router ("proxykey98", written by initializeRouter),
 * mounts the framework router under "/q/", then wraps three handlers from the context in
 * prioritized filters. The filter list, config objects and context values are passed to
 * finalizeRouter on a fresh recorder. Both router tasks must have run first, or the context
 * lookups return nothing to cast.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Fifteen slots: 0 for the recorder, 2 to 12 for filters, lists and configs, 13 and 14 for
        // the HTTP configs; slot 1 is unused.
        deploy_0(startupContext, new Object[15]);
    }

    public void deploy_0(StartupContext start_context, Object[] start_butils) {
        var buildTimeConfig = Config.HttpBuildTimeConfig;
        start_butils[13] = buildTimeConfig;
        var httpConfiguration = Config.HttpConfiguration_2;
        start_butils[14] = httpConfiguration;
        var recorder = new VertxHttpRecorder((HttpBuildTimeConfig) start_butils[13],
                new RuntimeValue<HttpConfiguration>((HttpConfiguration) start_butils[14]));
        start_butils[0] = recorder;
        VertxHttpRecorder vertxHttpRecorder = (VertxHttpRecorder) start_butils[0];

        // Stored under "proxykey100" before the filter list is built, because the same value is
        // read back further down as the graceful shutdown filter.
        var gracefulShutdownHandler = vertxHttpRecorder.createGracefulShutdownHandler();
        start_context.putValue("proxykey100", gracefulShutdownHandler);

        // Both routers must already be in the context, since mounting needs the main router and
        // the framework router together.
        var mainRouter = start_context.getValue("proxykey56");
        var frameworkRouter = start_context.getValue("proxykey98");
        var frameworkRootPath = "/q/";
        vertxHttpRecorder.mountFrameworkRouter((RuntimeValue) mainRouter, (RuntimeValue) frameworkRouter, frameworkRootPath);
        // The initial capacity of 3 matches the three filters added below.
        var filters = new ArrayList<>(3);
        start_butils[8] = filters;

        // Each filter gets a handler taken from the context and a priority; the three priorities
        // are 200, 100 and 300.
        var firstFilter = new Filters.SimpleFilter();
        start_butils[2] = firstFilter;

        var firstHandler = start_context.getValue("proxykey20");
        firstFilter.setHandler((Handler) firstHandler);
        firstFilter.setPriority(200);
        start_butils[3] = firstFilter;

        var secondFilter = new Filters.SimpleFilter();
        start_butils[4] = secondFilter;

        var secondHandler = start_context.getValue("proxykey21");
        secondFilter.setHandler((Handler) secondHandler);
        secondFilter.setPriority(100);
        start_butils[5] = secondFilter;

        var thirdFilter = new Filters.SimpleFilter();
        start_butils[6] = thirdFilter;

        var thirdHandler = start_context.getValue("proxykey27");
        thirdFilter.setHandler((Handler) thirdHandler);
        thirdFilter.setPriority(300);
        start_butils[7] = thirdFilter;

        // Filters go into the list in creation order (priorities 200, 100, 300), not in priority
        // order.
        var filterList = (List) start_butils[8];
        var addedFirst = (Filters.SimpleFilter) start_butils[3];
        filterList.add(addedFirst);
        var addedSecond = (Filters.SimpleFilter) start_butils[5];
        filterList.add(addedSecond);
        var addedThird = (Filters.SimpleFilter) start_butils[7];
        filterList.add(addedThird);
        start_butils[9] = filterList;
        var liveReloadConfig = Config.LiveReloadConfig_2;
        start_butils[10] = liveReloadConfig;
        // An empty Optional fills this finalizeRouter argument.
        var emptyOptional = Optional.empty();
        start_butils[11] = emptyOptional;
        var shutdownConfig = Config.ShutdownConfig;
        start_butils[12] = shutdownConfig;
        var beanContainer = start_context.getValue("proxykey88");
        var routerConsumer = start_context.getValue("proxykey95");
        var filterListArg = (List) start_butils[9];
        var vertxSupplier = start_context.getValue("proxykey42");
        var liveReloadConfigArg = (LiveReloadConfig) start_butils[10];
        var optionalArg = (Optional) start_butils[11];

        // The main router is fetched again here as a finalizeRouter argument, alongside the mutiny
        // router stored by preinitializeRouter under "proxykey57".
        var mainRouterArg = start_context.getValue("proxykey56");
        var mutinyRouter = start_context.getValue("proxykey57");
        var launchMode = LaunchMode.NORMAL;
        var shutdownFilter = start_context.getValue("proxykey100");
        var shutdownConfigArg = (ShutdownConfig) start_butils[12];
        var executor = start_context.getValue("proxykey35");
        // Besides the context values, the call gets "/" as a root path, LaunchMode.NORMAL, a false
        // flag and a null argument, then the shutdown filter stored above and the executor from
        // "proxykey35".
        vertxHttpRecorder.finalizeRouter((BeanContainer) beanContainer, (Consumer) routerConsumer, filterListArg,
                (Supplier) vertxSupplier,
                liveReloadConfigArg, optionalArg, (RuntimeValue) mainRouterArg,
                (RuntimeValue) mutinyRouter, "/",
                launchMode, false, null,
                (GracefulShutdownFilter) shutdownFilter,
                shutdownConfigArg, (Executor) executor);
    }
}
