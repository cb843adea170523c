/*
 * Creates a MessageBundleRecorder and stores the context it builds from two empty HashMaps under
 * proxykey74. Nothing is read from the StartupContext, so this task does not depend on any value
 * stored by another task.
 */
package io.quarkus.deployment.steps;

public class MessageBundleProcessor$initBundleContext87446725 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MessageBundleProcessor.initBundleContext");
        java.lang.Object[] methodArgs = new java.lang.Object[6];
        deploy_0(context, methodArgs);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {

        methodArgs[0] = new io.quarkus.qute.runtime.MessageBundleRecorder();

        // There are two distinct maps, in slots 2 and 4, with aliases in slots 3 and 5. Both are
        // empty when createContext receives them.
        methodArgs[2] = new java.util.HashMap();
        methodArgs[3] = (java.util.HashMap) methodArgs[2];

        methodArgs[4] = new java.util.HashMap();
        methodArgs[5] = (java.util.HashMap) methodArgs[4];
        context.putValue(
                "proxykey74",
                ((io.quarkus.qute.runtime.MessageBundleRecorder) methodArgs[0])
                        .createContext(
                                (java.util.Map) methodArgs[3],
                                (java.util.Map) methodArgs[5]));
    }

}
