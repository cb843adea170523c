/*
 * Startup task that builds a VertxHttpRecorder from the build-time HTTP config and the runtime
 * HTTP configuration, asks it for a body handler and publishes that handler in the startup context
 * under "proxykey55" for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        // The four-slot array holds the recorder at index 0 and the two config objects at 2 and 3;
        // slot 1 stays unset.
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext start_context, Object[] start_butils) {
        var buildTimeConfig = Config.HttpBuildTimeConfig;
        start_butils[2] = buildTimeConfig;
        var httpConfiguration = Config.HttpConfiguration_2;
        start_butils[3] = httpConfiguration;
        var recorder = new VertxHttpRecorder((HttpBuildTimeConfig) start_butils[2],
                new RuntimeValue<HttpConfiguration>((HttpConfiguration) start_butils[3]));
        start_butils[0] = recorder;

        // The handler is created only after the recorder holds both configs.
        var bodyHandler = ((VertxHttpRecorder) start_butils[0]).createBodyHandler();
        start_context.putValue("proxykey55", bodyHandler);
    }
}
