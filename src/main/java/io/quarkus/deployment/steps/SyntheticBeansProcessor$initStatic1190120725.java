/*
 * Registers two statically initialized synthetic beans, the Qute context from "proxykey79" and the
 * message bundle context from "proxykey74". It puts them into a map keyed by bean identifier and
 * passes the map to ArcRecorder.initStaticSupplierBeans. Both values must already be in the
 * StartupContext, so the tasks that store them must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext phase) {
        phase.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        // Four slots cover indexes 0, 2 and 3, which deploy_0 writes.
        deploy_0(phase, new Object[4]);
    }

    public void deploy_0(StartupContext phase, Object[] proxyArgs) {
        proxyArgs[0] = new io.quarkus.arc.runtime.ArcRecorder();
        proxyArgs[2] = new HashMap();
        HashMap beans = (HashMap) proxyArgs[2];
        Object quteContext = phase.getValue("proxykey79");
        ((Map) beans).put(
                "io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c",
                quteContext);
        Object bundleContext = phase.getValue("proxykey74");
        ((Map) beans).put(
                "io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c",
                bundleContext);
        proxyArgs[3] = beans;
        ((io.quarkus.arc.runtime.ArcRecorder) proxyArgs[0]).initStaticSupplierBeans(beans);
    }
}
