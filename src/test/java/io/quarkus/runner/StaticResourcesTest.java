/*
 * Checks that each path the generated static-resources startup step hands its recorder answers 200
 * on the running service, and that an unlisted font path answers 404.
 */
package io.quarkus.runner;

import static io.quarkus.runner.RunningService.get;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.deployment.steps.StaticResourcesProcessor$runtimeInit1493424519;
import io.quarkus.runtime.StartupContext;

class StaticResourcesTest {

    @BeforeAll
    static void start() throws Exception {
        RunningService.start();
    }

    @Test
    void everyListedPathIsServedAndNoOther() throws Exception {
        // The task hands the recorder its path set in slot 3.
        Object[] slots = new Object[4];
        // If slot 3 is still null after the call, the loop fails with a NullPointerException; if
        // it holds a non-Set value, the cast fails.
        new StaticResourcesProcessor$runtimeInit1493424519().deploy_0(new StartupContext(), slots);
        for (Object path : (Set<?>) slots[3]) {
            assertEquals(200, get((String) path).statusCode(), (String) path);
        }
        assertEquals(404, get("/fonts/missing.woff2").statusCode());
    }
}
