/*
 * Starts the application once for all tests, with the staging profile, CORS on, two overlapping
 * path permissions and a DEBUG log category. It then checks the health endpoints, the profile line
 * in the startup log, which permission wins, the CORS answer and per-category log levels. A
 * handler added to the "io.quarkus" logger collects formatted messages during startup for the
 * profile check.
 */
package io.quarkus.runner;

import static io.quarkus.runner.RunningService.get;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.jboss.logging.Logger;
import org.jboss.logmanager.ExtLogRecord;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ApplicationTest {

    /**
     * Copy-on-write because log records may be published from other threads while a test reads the
     * list.
     */
    static final List<String> startupLog = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        java.util.logging.Logger.getLogger("io.quarkus").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // The cast holds only when records come from the JBoss LogManager;
                // getFormattedMessage returns the text with its parameters filled in.
                startupLog.add(((ExtLogRecord) record).getFormattedMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        // Arguments are key, value pairs. The category name is quoted because it contains a dot.
        RunningService.start(
                "quarkus.profile", "staging",
                "quarkus.http.cors", "true",
                "quarkus.http.auth.permission.closed.paths", "/fonts/*",
                "quarkus.http.auth.permission.closed.policy", "deny",
                "quarkus.http.auth.permission.open.paths", "/fonts/pficon.woff",
                "quarkus.http.auth.permission.open.policy", "permit",
                "quarkus.log.category.\"org.acme\".level", "DEBUG");
    }

    @AfterAll
    static void stop() {
        RunningService.application.stop();
    }

    @Test
    void healthEndpointsAnswerJsonWithStatusOnTheSetPort() throws Exception {
        // The empty path checks /q/health itself; each path is also used as the assertion message.
        for (String path : new String[] { "", "/live", "/ready", "/group", "/well", "/started" }) {
            HttpResponse<String> response = get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.headers().firstValue("content-type").orElse("").startsWith("application/json"), path);
            assertTrue(response.body().contains("\"status\": \"UP\""), response.body());
        }
    }

    @Test
    void startupLogNamesTheActiveProfile() {
        // Matches the startup line that names the profile set in start().
        assertTrue(startupLog.stream().anyMatch(line -> line.startsWith("Profile staging activated")), startupLog.toString());
    }

    @Test
    void permitOnTheMostSpecificPathWinsOverDeny() throws Exception {
        assertEquals(200, get("/fonts/pficon.woff").statusCode());
        // A denied anonymous caller is asked to sign in first: the bearer challenge.
        HttpResponse<String> denied = get("/fonts/pficon.woff2");
        assertEquals(401, denied.statusCode());
        assertEquals("Bearer", denied.headers().firstValue("www-authenticate").orElse(null));
    }

    @Test
    void corsHeadersAnswerAnOrigin() throws Exception {
        // With CORS on, the response echoes the request's Origin in the allow-origin header.
        HttpResponse<String> response = get("/q/health", "Origin", "http://example.org");
        assertEquals(200, response.statusCode());
        assertEquals("http://example.org", response.headers().firstValue("access-control-allow-origin").orElse(null));
    }

    @Test
    void logCategoriesFollowTheirSettings() {
        // org.acme.service has no setting of its own and takes DEBUG from its parent category
        // org.acme.
        assertTrue(Logger.getLogger("org.acme.service").isDebugEnabled());
        // org.other matches no configured category, so it stays at the root level, which is not
        // DEBUG.
        assertFalse(Logger.getLogger("org.other").isDebugEnabled());
    }
}
