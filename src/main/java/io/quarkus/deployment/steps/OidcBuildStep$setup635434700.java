/*
 * Runs the main OIDC setup: a new OidcRecorder receives the OIDC config, the Supplier stored under
 * proxykey42 and the TLS config, and its result is published under proxykey50. The token cache
 * task also reads proxykey42, so the task that stores that key must run before both.
 */
package io.quarkus.deployment.steps;

public class OidcBuildStep$setup635434700 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        java.lang.Object[] methodArgs = new java.lang.Object[4];
        deploy_0(context, methodArgs);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {

        methodArgs[0] = new io.quarkus.oidc.runtime.OidcRecorder();
        methodArgs[2] = io.quarkus.runtime.generated.Config
                .OidcConfig;
        methodArgs[3] = io.quarkus.runtime.generated.Config
                .TlsConfig;
        context.putValue(
                "proxykey50",
                ((io.quarkus.oidc.runtime.OidcRecorder) methodArgs[0])
                        .setup(
                                (io.quarkus.oidc.runtime.OidcConfig) methodArgs[2],
                                (java.util.function.Supplier) context
                                        .getValue("proxykey42"),
                                (io.quarkus.runtime.TlsConfig) methodArgs[3]));
    }

}
