/*
 * Registers the runtime-initialized synthetic beans. It gathers values that earlier startup tasks
 * put into the shared StartupContext and passes them to ArcRecorder.initRuntimeSupplierBeans in a
 * map keyed by bean identifier strings. First it wraps the router values stored under "proxykey56"
 * and "proxykey57" with createSupplier and stores the results as "proxykey81" and "proxykey82".
 * Then it reads those back, together with the event loop groups, the Vert.x instance, the
 * executor, the authentication and OIDC values, and the raw command line arguments. It depends on
 * VertxCoreProcessor.build having already stored "proxykey42", "proxykey43" and "proxykey44".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext phase) {
        phase.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(phase, new Object[4]);
    }

    public void deploy_0(StartupContext phase, Object[] proxyArgs) {
        proxyArgs[0] = new io.quarkus.arc.runtime.ArcRecorder();
        // Both createSupplier calls must run before the map is built below, because the map reads
        // "proxykey81" and "proxykey82" back from the context.
        Object routerRuntimeValue = phase.getValue("proxykey56");
        phase.putValue(
                "proxykey81",
                ((io.quarkus.arc.runtime.ArcRecorder) proxyArgs[0]).createSupplier(
                        (io.quarkus.runtime.RuntimeValue) routerRuntimeValue));
        Object mutinyRouterRuntimeValue = phase.getValue("proxykey57");
        phase.putValue(
                "proxykey82",
                ((io.quarkus.arc.runtime.ArcRecorder) proxyArgs[0]).createSupplier(
                        (io.quarkus.runtime.RuntimeValue) mutinyRouterRuntimeValue));
        // Keys are bean identifier strings. Values are whatever the context holds for each key,
        // stored as plain Objects with no cast or check at this point.
        proxyArgs[2] = new HashMap();
        HashMap beans = (HashMap) proxyArgs[2];
        Object bossGroup = phase.getValue("proxykey44");
        ((Map) beans).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossGroup);
        Object vertx = phase.getValue("proxykey42");
        ((Map) beans).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        Object mutinyRouter = phase.getValue("proxykey82");
        ((Map) beans).put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouter);
        Object managedExecutor = phase.getValue("proxykey40");
        ((Map) beans).put(
                "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                managedExecutor);
        Object router = phase.getValue("proxykey81");
        ((Map) beans).put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", router);
        Object basicAuth = phase.getValue("proxykey29");
        ((Map) beans).put(
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                basicAuth);
        // This entry is looked up by a plain string key rather than a proxykey entry, and its
        // value is registered under a java.lang.Object bean identifier.
        Object commandLineArgs = phase.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        ((Map) beans).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", commandLineArgs);
        Object mainGroup = phase.getValue("proxykey43");
        ((Map) beans).put(
                "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                mainGroup);
        Object tenantConfig = phase.getValue("proxykey50");
        ((Map) beans).put(
                "io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",
                tenantConfig);
        Object userInfoCache = phase.getValue("proxykey52");
        ((Map) beans).put(
                "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",
                userInfoCache);
        // Slot 3 holds the completed map before initRuntimeSupplierBeans consumes it, so every put
        // must come before this line.
        proxyArgs[3] = beans;
        ((io.quarkus.arc.runtime.ArcRecorder) proxyArgs[0]).initRuntimeSupplierBeans(beans);
    }
}
