/*
 * Checks the two stages of stopping the service. After the shutdown recorder runs, the live health
 * check gets 503 while the port still answers, and after the application stops, connecting fails.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ConnectException;

import org.junit.jupiter.api.Test;

import io.quarkus.runtime.shutdown.ShutdownRecorder;

class ShutdownTest {

    @Test
    void shutdownRefusesNewRequestsThenClosesThePort() throws Exception {
        RunningService.start("quarkus.shutdown.timeout", "5s");
        assertEquals(200, RunningService.get("/q/health/live").statusCode());
        // The first thing a stop runs: the graceful shutdown filter turns new requests away.
        ShutdownRecorder.runShutdown();
        assertEquals(503, RunningService.get("/q/health/live").statusCode());
        RunningService.application.stop();
        // A ConnectException shows that the listening socket itself is gone, not just that
        // requests are refused with a status.
        assertThrows(ConnectException.class, () -> RunningService.get("/q/health/live"));
    }
}
