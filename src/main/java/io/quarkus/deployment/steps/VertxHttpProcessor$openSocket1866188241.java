/*
 * Startup task that starts the HTTP server through a VertxHttpRecorder. It passes the Vert.x
 * supplier from "proxykey42", the shutdown context, LaunchMode.NORMAL, an I/O-thread supplier from
 * "proxykey31" and an empty list to startServer. Any throwable from the whole body is rethrown
 * unchanged, so deploy can surface checked exceptions it does not declare.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        // Six slots: recorder at 0, the list at 2 and 3, and the configs at 4 and 5.
        deploy_0(startupContext, new Object[6]);
    }

    public void deploy_0(StartupContext start_context, Object[] start_butils) {
        try {
            var buildTimeConfig = Config.HttpBuildTimeConfig;
            start_butils[4] = buildTimeConfig;
            var httpConfiguration = Config.HttpConfiguration_2;
            start_butils[5] = httpConfiguration;
            var recorder = new VertxHttpRecorder((HttpBuildTimeConfig) start_butils[4],
                    new RuntimeValue<HttpConfiguration>((HttpConfiguration) start_butils[5]));
            start_butils[0] = recorder;
            // The list is created empty and both slots refer to the same instance, so startServer
            // receives an empty list.
            var subProtocols = new ArrayList<>();
            start_butils[2] = subProtocols;
            start_butils[3] = subProtocols;

            var vertxSupplier = start_context.getValue("proxykey42");
            // The shutdown context is stored under its class name rather than a proxykey.
            var shutdownContext = start_context.getValue("io.quarkus.runtime.ShutdownContext");
            var launchMode = LaunchMode.NORMAL;
            var ioThreadsSupplier = start_context.getValue("proxykey31");
            var subProtocolArg = (List) start_butils[3];
            ((VertxHttpRecorder) start_butils[0]).startServer((Supplier) vertxSupplier, (ShutdownContext) shutdownContext,
                    launchMode, false,
                    true, (Supplier) ioThreadsSupplier, (List) subProtocolArg, false);
        } catch (Throwable undeclared) {
            // Wrapping in sneakyThrow lets a checked exception leave deploy_0 with its own type
            // instead of being wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object is thrown; the
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
