/*
 * Sets up the OIDC token cache from the OIDC config and the Supplier stored under proxykey42, and
 * stores the recorder's result under proxykey52. proxykey42 must already be in the StartupContext,
 * and the OIDC setup task reads the same key.
 */
package io.quarkus.deployment.steps;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        java.lang.Object[] methodArgs = new java.lang.Object[3];
        deploy_0(context, methodArgs);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {

        methodArgs[0] = new io.quarkus.oidc.runtime.OidcRecorder();
        methodArgs[2] = io.quarkus.runtime.generated.Config
                .OidcConfig;
        context.putValue(
                "proxykey52",
                ((io.quarkus.oidc.runtime.OidcRecorder) methodArgs[0])
                        .setupTokenCache(
                                (io.quarkus.oidc.runtime.OidcConfig) methodArgs[2],
                                (java.util.function.Supplier) context
                                        .getValue("proxykey42")));
    }

}
