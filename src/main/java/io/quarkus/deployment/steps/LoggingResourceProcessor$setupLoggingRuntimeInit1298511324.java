/*
 * Sets up logging at runtime init. A LoggingSetupRecorder is built around the console runtime
 * config, and initializeLogging is called once with the log configs, three fresh empty lists and a
 * value read from the context under proxykey37. That key must already have been stored by an
 * earlier task, so this task depends on running after it.
 */
package io.quarkus.deployment.steps;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1298511324 implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        java.lang.Object[] methodArgs = new java.lang.Object[11];
        deploy_0(context, methodArgs);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {

        methodArgs[10] = io.quarkus.runtime.generated.Config
                .ConsoleRuntimeConfig;
        // Unlike an empty RuntimeValue, this one is created already holding the console config.
        final io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.console.ConsoleRuntimeConfig> consoleRuntimeConfig = new io.quarkus.runtime.RuntimeValue<>(
                (io.quarkus.runtime.console.ConsoleRuntimeConfig) methodArgs[10]);
        methodArgs[0] = new io.quarkus.runtime.logging.LoggingSetupRecorder(
                consoleRuntimeConfig);
        methodArgs[2] = io.quarkus.runtime.generated.Config
                .LogConfig;
        methodArgs[3] = io.quarkus.runtime.generated.Config
                .LogBuildTimeConfig;
        // Three separate empty ArrayLists are created in slots 4, 6 and 8, with aliases in slots
        // 5, 7 and 9. Each List parameter gets its own instance.
        methodArgs[4] = new java.util.ArrayList();
        methodArgs[5] = (java.util.List) methodArgs[4];
        methodArgs[6] = new java.util.ArrayList();
        methodArgs[7] = (java.util.List) methodArgs[6];
        methodArgs[8] = new java.util.ArrayList();
        methodArgs[9] = (java.util.List) methodArgs[8];
        ((io.quarkus.runtime.logging.LoggingSetupRecorder) methodArgs[0])
                .initializeLogging(
                        (io.quarkus.runtime.logging.LogConfig) methodArgs[2],
                        (io.quarkus.runtime.logging.LogBuildTimeConfig) methodArgs[3],
                        false,
                        null,
                        (java.util.List) methodArgs[5],
                        (java.util.List) methodArgs[7],
                        (java.util.List) methodArgs[9],
                        (io.quarkus.runtime.RuntimeValue) context
                                .getValue("proxykey37"),
                        io.quarkus.runtime.LaunchMode.NORMAL);

    }

}
