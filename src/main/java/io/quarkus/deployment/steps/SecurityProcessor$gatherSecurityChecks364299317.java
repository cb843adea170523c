/*
 * Builds a table of security checks for interceptor methods and registers it. One
 * SecurityCheckRecorder first makes eight checks, two each from rolesAllowed, permitAll,
 * authenticated and denyAll, plus a builder, and publishes each under its own proxykey. addMethod
 * then links the constructor and the intercept method of each of four interceptor classes to one
 * of those checks through the builder. create finishes with the same builder. Each addMethod reads
 * its check and the builder back from the context, so every putValue must come first.
 */
package io.quarkus.deployment.steps;

public class SecurityProcessor$gatherSecurityChecks364299317 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        java.lang.Object[] methodArgs = new java.lang.Object[12];
        deploy_0(context, methodArgs);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {

        methodArgs[0] = new io.quarkus.security.runtime.SecurityCheckRecorder();

        // Two separate one-element arrays go to two rolesAllowed calls, so the constructor and the
        // intercept method of RolesAllowedInterceptor get the results stored under proxykey61 and
        // proxykey62 respectively.
        methodArgs[2] = new String[] {
                ""
        };
        context.putValue(
                "proxykey61",
                ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                        .rolesAllowed((java.lang.String[]) methodArgs[2]));

        methodArgs[3] = new String[] {
                ""
        };
        context.putValue(
                "proxykey62",
                ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                        .rolesAllowed((java.lang.String[]) methodArgs[3]));
        // permitAll, authenticated and denyAll are each called twice, once for each method of the
        // matching interceptor. Keys 63 to 68 therefore hold six results, one per key.
        context.putValue(
                "proxykey63",
                ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                        .permitAll());
        context.putValue(
                "proxykey64",
                ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                        .permitAll());
        context.putValue(
                "proxykey65",
                ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                        .authenticated());
        context.putValue(
                "proxykey66",
                ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                        .authenticated());
        context.putValue(
                "proxykey67",
                ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                        .denyAll());
        context.putValue(
                "proxykey68",
                ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                        .denyAll());
        // The builder stored under proxykey70 is read back for every addMethod call and for the
        // final create call.
        context.putValue(
                "proxykey70",
                ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                        .newBuilder());
        // Each addMethod takes a class name, a method name and the parameter type names. An empty
        // array with <init> names the no-argument constructor, and the one-element array names
        // intercept taking an InvocationContext. AuthenticatedInterceptor is linked to the checks
        // under keys 65 and 66.
        methodArgs[4] = new String[] {};
        ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                .addMethod(
                        (io.quarkus.runtime.RuntimeValue) context
                                .getValue("proxykey70"),
                        "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                        "<init>",
                        (java.lang.String[]) methodArgs[4],
                        (io.quarkus.security.spi.runtime.SecurityCheck) context
                                .getValue("proxykey65"));
        methodArgs[5] = new String[] {
                "javax.interceptor.InvocationContext"
        };
        ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                .addMethod(
                        (io.quarkus.runtime.RuntimeValue) context
                                .getValue("proxykey70"),
                        "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                        "intercept",
                        (java.lang.String[]) methodArgs[5],
                        (io.quarkus.security.spi.runtime.SecurityCheck) context
                                .getValue("proxykey66"));
        // DenyAllInterceptor is linked to the checks under keys 67 and 68.
        methodArgs[6] = new String[] {};
        ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                .addMethod(
                        (io.quarkus.runtime.RuntimeValue) context
                                .getValue("proxykey70"),
                        "io.quarkus.security.runtime.interceptor.DenyAllInterceptor",
                        "<init>",
                        (java.lang.String[]) methodArgs[6],
                        (io.quarkus.security.spi.runtime.SecurityCheck) context
                                .getValue("proxykey67"));
        methodArgs[7] = new String[] {
                "javax.interceptor.InvocationContext"
        };
        ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                .addMethod(
                        (io.quarkus.runtime.RuntimeValue) context
                                .getValue("proxykey70"),
                        "io.quarkus.security.runtime.interceptor.DenyAllInterceptor",
                        "intercept",
                        (java.lang.String[]) methodArgs[7],
                        (io.quarkus.security.spi.runtime.SecurityCheck) context
                                .getValue("proxykey68"));
        // RolesAllowedInterceptor is linked to the checks under keys 61 and 62.
        methodArgs[8] = new String[] {};
        ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                .addMethod(
                        (io.quarkus.runtime.RuntimeValue) context
                                .getValue("proxykey70"),
                        "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
                        "<init>",
                        (java.lang.String[]) methodArgs[8],
                        (io.quarkus.security.spi.runtime.SecurityCheck) context
                                .getValue("proxykey61"));
        methodArgs[9] = new String[] {
                "javax.interceptor.InvocationContext"
        };
        ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                .addMethod(
                        (io.quarkus.runtime.RuntimeValue) context
                                .getValue("proxykey70"),
                        "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
                        "intercept",
                        (java.lang.String[]) methodArgs[9],
                        (io.quarkus.security.spi.runtime.SecurityCheck) context
                                .getValue("proxykey62"));
        // PermitAllInterceptor is linked to the checks under keys 63 and 64, completing the eight
        // links before create runs.
        methodArgs[10] = new String[] {};
        ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                .addMethod(
                        (io.quarkus.runtime.RuntimeValue) context
                                .getValue("proxykey70"),
                        "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
                        "<init>",
                        (java.lang.String[]) methodArgs[10],
                        (io.quarkus.security.spi.runtime.SecurityCheck) context
                                .getValue("proxykey63"));
        methodArgs[11] = new String[] {
                "javax.interceptor.InvocationContext"
        };
        ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                .addMethod(
                        (io.quarkus.runtime.RuntimeValue) context
                                .getValue("proxykey70"),
                        "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
                        "intercept",
                        (java.lang.String[]) methodArgs[11],
                        (io.quarkus.security.spi.runtime.SecurityCheck) context
                                .getValue("proxykey64"));
        ((io.quarkus.security.runtime.SecurityCheckRecorder) methodArgs[0])
                .create(
                        (io.quarkus.runtime.RuntimeValue) context
                                .getValue("proxykey70"));

    }

}
