/*
 * Configures Mutiny infrastructure with the ExecutorService stored under proxykey35 and the
 * ShutdownContext stored under its own class name. Both values must be in the StartupContext
 * before this runs, and nothing is published back. The SmallRye context propagation task reads the
 * same proxykey35 executor.
 */
package io.quarkus.deployment.steps;

public class MutinyProcessor$runtimeInit1313183820 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        java.lang.Object[] methodArgs = new java.lang.Object[2];
        deploy_0(context, methodArgs);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {

        methodArgs[0] = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
        ((io.quarkus.mutiny.runtime.MutinyInfrastructure) methodArgs[0])
                .configureMutinyInfrastructure(
                        (java.util.concurrent.ExecutorService) context
                                .getValue("proxykey35"),
                        (io.quarkus.runtime.ShutdownContext) context
                                .getValue("io.quarkus.runtime.ShutdownContext"));

    }

}
