/*
 * Runs the RESTEasy injector factory setup through a new ResteasyInjectorFactoryRecorder and
 * publishes whatever setup returns under proxykey92. It takes no input from the StartupContext and
 * uses only slot 0 of its two-slot array.
 */
package io.quarkus.deployment.steps;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        java.lang.Object[] methodArgs = new java.lang.Object[2];
        deploy_0(context, methodArgs);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {

        methodArgs[0] = new io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder();
        context.putValue(
                "proxykey92",
                ((io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder) methodArgs[0])
                        .setup());
    }

}
