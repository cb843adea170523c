/*
 * Configures SmallRye context propagation with the ExecutorService stored under proxykey35 and the
 * ShutdownContext. It then builds a managed executor over the same executor service and stores it
 * under proxykey40. configureRuntime runs before initializeManagedExecutor on the same recorder.
 * The Mutiny task also reads proxykey35, so both depend on the task that stores it.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$build1300494616 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        java.lang.Object[] methodArgs = new java.lang.Object[2];
        deploy_0(context, methodArgs);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {

        // Both calls use the one recorder in slot 0. getValue is called separately for each, so
        // each call gets whatever the context holds under proxykey35 at that moment.
        methodArgs[0] = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        ((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder) methodArgs[0])
                .configureRuntime(
                        (java.util.concurrent.ExecutorService) context
                                .getValue("proxykey35"),
                        (io.quarkus.runtime.ShutdownContext) context
                                .getValue("io.quarkus.runtime.ShutdownContext"));
        context.putValue(
                "proxykey40",
                ((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder) methodArgs[0])
                        .initializeManagedExecutor((java.util.concurrent.ExecutorService) context
                                .getValue("proxykey35")));
    }

}
