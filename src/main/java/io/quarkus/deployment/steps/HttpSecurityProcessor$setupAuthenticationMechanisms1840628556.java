/*
 * Builds the HTTP security handlers at startup and publishes them in the StartupContext under
 * string keys, so later startup tasks can read them back. One HttpSecurityRecorder is built from
 * the build-time HTTP config. It then produces an authentication-mechanism handler, a
 * permission-check handler and a permission setup. The permission setup receives a map from policy
 * names to suppliers of three built-in policies. Every intermediate object travels through the
 * shared methodArgs array, so each slot must be written before it is read.
 */
package io.quarkus.deployment.steps;

/**
 * Runs as one StartupTask: deploy labels the context with the build step name and then passes all
 * the work to deploy_0.
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        // The array has eighteen slots, indexes 0 to 17. deploy_0 writes slot 17 first, so a
        // smaller array would make that first store throw ArrayIndexOutOfBoundsException.
        java.lang.Object[] methodArgs = new java.lang.Object[18];
        deploy_0(context, methodArgs);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {

        // Slot 17 holds the build-time HTTP config from the static Config holder and goes to the
        // recorder constructor. The same reference is read again into slot 2 for initPermissions.
        methodArgs[17] = io.quarkus.runtime.generated.Config
                .HttpBuildTimeConfig;
        // This RuntimeValue is created empty, with no argument, and handed to the recorder
        // constructor together with the config.
        final io.quarkus.runtime.RuntimeValue httpConfiguration = new io.quarkus.runtime.RuntimeValue<>();
        methodArgs[0] = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(
                httpConfiguration,
                (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) methodArgs[17]);
        // The handler is built with the flag true and stored under proxykey20, where later tasks
        // fetch it with getValue.
        context.putValue(
                "proxykey20",
                ((io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder) methodArgs[0])
                        .authenticationMechanismHandler(true));
        context.putValue(
                "proxykey21",
                ((io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder) methodArgs[0])
                        .permissionCheckHandler());
        methodArgs[2] = io.quarkus.runtime.generated.Config
                .HttpBuildTimeConfig;
        // The policy map is created in slot 15 but is filled only after all three suppliers exist.
        // Slot 16 holds the same map reference.
        methodArgs[15] = new java.util.HashMap();
        // Each built-in policy follows one pattern: create an empty SupplierImpl, create the
        // policy, call setValue so the supplier holds that instance, then keep the supplier in a
        // later slot. For authenticated, the supplier is in slot 5, the policy in slots 3 and 4,
        // and the finished supplier in slot 6.
        methodArgs[5] = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
        methodArgs[3] = new io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy();
        methodArgs[4] = (io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy) methodArgs[3];
        final io.quarkus.vertx.http.runtime.security.SupplierImpl<io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy> authenticatedPolicySupplier;
        authenticatedPolicySupplier = (io.quarkus.vertx.http.runtime.security.SupplierImpl<io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy>) methodArgs[5];
        authenticatedPolicySupplier.setValue((io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy) methodArgs[4]);
        methodArgs[6] = (io.quarkus.vertx.http.runtime.security.SupplierImpl<io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy>) methodArgs[5];
        // The deny policy follows the same pattern: supplier in slot 9, policy in slots 7 and 8,
        // finished supplier in slot 10.
        methodArgs[9] = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
        methodArgs[7] = new io.quarkus.vertx.http.runtime.security.DenySecurityPolicy();
        methodArgs[8] = (io.quarkus.vertx.http.runtime.security.DenySecurityPolicy) methodArgs[7];
        final io.quarkus.vertx.http.runtime.security.SupplierImpl<io.quarkus.vertx.http.runtime.security.DenySecurityPolicy> denyPolicySupplier;
        denyPolicySupplier = (io.quarkus.vertx.http.runtime.security.SupplierImpl<io.quarkus.vertx.http.runtime.security.DenySecurityPolicy>) methodArgs[9];
        denyPolicySupplier.setValue((io.quarkus.vertx.http.runtime.security.DenySecurityPolicy) methodArgs[8]);
        methodArgs[10] = (io.quarkus.vertx.http.runtime.security.SupplierImpl<io.quarkus.vertx.http.runtime.security.DenySecurityPolicy>) methodArgs[9];
        // The permit policy follows the same pattern: supplier in slot 13, policy in slots 11 and
        // 12, finished supplier in slot 14.
        methodArgs[13] = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
        methodArgs[11] = new io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy();
        methodArgs[12] = (io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy) methodArgs[11];
        final io.quarkus.vertx.http.runtime.security.SupplierImpl<io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy> permitPolicySupplier;
        permitPolicySupplier = (io.quarkus.vertx.http.runtime.security.SupplierImpl<io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy>) methodArgs[13];
        permitPolicySupplier.setValue((io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy) methodArgs[12]);
        methodArgs[14] = (io.quarkus.vertx.http.runtime.security.SupplierImpl<io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy>) methodArgs[13];
        // The map gets exactly three entries, authenticated, deny and permit, pointing at the
        // suppliers in slots 6, 10 and 14. Its only reader is initPermissions.
        methodArgs[16] = (java.util.HashMap) methodArgs[15];
        ((java.util.Map) methodArgs[16])
                .put(
                        "authenticated",
                        (io.quarkus.vertx.http.runtime.security.SupplierImpl) methodArgs[6]);
        ((java.util.Map) methodArgs[16])
                .put(
                        "deny",
                        (io.quarkus.vertx.http.runtime.security.SupplierImpl) methodArgs[10]);
        ((java.util.Map) methodArgs[16])
                .put(
                        "permit",
                        (io.quarkus.vertx.http.runtime.security.SupplierImpl) methodArgs[14]);
        // initPermissions receives the config again through slot 2 together with the filled map,
        // and its result is published under proxykey23.
        context.putValue(
                "proxykey23",
                ((io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder) methodArgs[0])
                        .initPermissions(
                                (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) methodArgs[2],
                                (java.util.Map) methodArgs[16]));
    }

}
