/*
 * Starts and stops the application as ordered lists of startup tasks run against one shared
 * StartupContext. Tasks hand results to later ones by putting and reading values under string
 * keys, so a task that reads a key must come after the one that puts it. The static block runs the
 * build-time part once, when the class loads, ending with the bean container. doStart runs the
 * runtime part: logging, Vert.x, context propagation, OIDC, the HTTP router and socket, then
 * shutdown listeners. doStop closes the context.
 */
package io.quarkus.runner;

import java.util.List;
import java.util.ServiceLoader;
import java.util.stream.Collectors;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * The application: runs the startup tasks in the order of the keys they put and read, the static
 * part when the class is loaded and the runtime part at start, and supplies the values that no
 * task puts.
 */
public class ApplicationImpl extends Application {

    static {
        // Set in the first static block so it happens before the loggers made by the tasks below.
        // The JDK's LogManager reads this property when it first initializes.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
    }

    /**
     * Shared by the static and runtime tasks; values put at class load stay visible to doStart.
     */
    static final StartupContext STARTUP_CONTEXT = new StartupContext();

    static {
        Timing.staticInitStarted(false);
        run(new StartupTask[] {
                new VertxCoreProcessor$ioThreadDetector1463825589(),
                new SecurityProcessor$gatherSecurityChecks364299317(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                new QuteProcessor$initialize583145651(),
                new MessageBundleProcessor$initBundleContext87446725(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
                context -> {
                    context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
                    // Inline tasks call their recorder directly and store the result under a key
                    // for later tasks, like the generated step classes.
                    context.putValue("proxykey29", new HttpSecurityRecorder(new RuntimeValue<>(), Config.HttpBuildTimeConfig)
                            .setupBasicAuth(Config.HttpBuildTimeConfig));
                },
                context -> {
                    context.setCurrentBuildStepName("ArcProcessor.initBeanContainer");
                    ArcRecorder recorder = new ArcRecorder();
                    try {
                        // Reads the shutdown context that an earlier task stored under the
                        // ShutdownContext class name.
                        ArcContainer container = recorder.getContainer(shutdownContext(context));
                        // The "proxykey23" listener must already be in the context, put by one of
                        // the tasks above.
                        context.putValue("proxykey88", recorder.initBeanContainer(container,
                                List.of((BeanContainerListener) context.getValue("proxykey23"))));
                    } catch (Exception e) {
                        // A failing container start aborts class loading, so the application never
                        // reaches doStart.
                        throw new IllegalStateException(e);
                    }
                },
        });
    }

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String[] args) {
        Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        // Set before any runtime task runs so the tasks can read the arguments.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        run(new StartupTask[] {
                new LoggingResourceProcessor$setupLoggingRuntimeInit1298511324(),
                new VertxCoreProcessor$createVertxContextHandlers784870001(),
                context -> {
                    context.setCurrentBuildStepName("VertxCoreProcessor.createThreadFactory");
                    // Put before the executor and Vert.x tasks that follow it.
                    context.putValue("proxykey17", new VertxCoreRecorder().createThreadFactory(LaunchMode.NORMAL));
                },
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxCoreProcessor$build1776260624(),
                new MutinyProcessor$runtimeInit1313183820(),
                context -> {
                    context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
                    // Each load call instantiates every provider found on the class path; with
                    // none registered the lists are empty.
                    new SmallRyeContextPropagationRecorder().configureStaticInit(
                            load(ThreadContextProvider.class), load(ContextManagerExtension.class));
                },
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new OidcBuildStep$setup635434700(),
                new OidcBuildStep$addDefaultCacheBean1770137752(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new StaticResourcesProcessor$runtimeInit1493424519(),
                context -> {
                    context.setCurrentBuildStepName("VertxHttpProcessor.cors");
                    context.putValue("proxykey27", new CORSRecorder(Config.HttpConfiguration_2).corsHandler());
                },
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxProcessor$build609260703(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new VertxHttpProcessor$openSocket1866188241(),
                context -> {
                    context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
                    // Reads the listener put under "proxykey100" by an earlier task in this list.
                    new ShutdownRecorder(Config.ShutdownConfig)
                            .setListeners(List.of((ShutdownListener) context.getValue("proxykey100")));
                },
        });
        // Logs the startup line, including the active profile, which the tests look for.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.8.3.Final",
                "cdi, oidc, qute, resteasy, security, smallrye-context-propagation, smallrye-health, vertx",
                ProfileManager.getActiveProfile(), false, false);
    }

    @Override
    protected void doStop() {
        // Closing the context runs the shutdown work registered during startup.
        Timing.staticInitStopped(false);
        STARTUP_CONTEXT.close();
        Timing.printStopTime(getName(), false);
    }

    @Override
    public String getName() {
        // Used in the startup and stop log lines.
        return "web-service";
    }

    private static void run(StartupTask[] tasks) {
        for (StartupTask task : tasks) {
            // Runs tasks in array order on the caller's thread; an exception from one stops the
            // rest.
            task.deploy(STARTUP_CONTEXT);
        }
    }

    private static ShutdownContext shutdownContext(StartupContext context) {
        return (ShutdownContext) context.getValue(ShutdownContext.class.getName());
    }

    private static <T> List<T> load(Class<T> type) {
        // Instantiates every provider found by ServiceLoader, in its discovery order.
        return ServiceLoader.load(type).stream().map(ServiceLoader.Provider::get).collect(Collectors.toList());
    }
}
