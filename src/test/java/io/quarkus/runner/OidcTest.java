/*
 * Runs a separate OIDC token server in a child JVM on a free port, then starts the application
 * against it with a 60 second token lifespan grace. The settings also make /q/health/ready require
 * a signed-in user and deny /q/health/well. The tests get tokens from the server's /token endpoint
 * and send them as Bearer headers. They check that good tokens open the protected path, that
 * tokens re-signed with another key or long expired get 401, and that a deny path gives a
 * signed-in user 403.
 */
package io.quarkus.runner;

import static io.quarkus.runner.RunningService.get;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OidcTest {

    static Process oidcServer;
    static int oidcPort;

    @BeforeAll
    static void start() throws Exception {
        // Reserved before launch so the same port goes both to the child process and to the
        // auth-server-url.
        oidcPort = RunningService.freePort();
        // Launches the java binary of the running JDK with a single source file, which it compiles
        // and runs with the port as argument.
        oidcServer = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/OidcServer.java", String.valueOf(oidcPort)).redirectErrorStream(true).start();
        // The stand-in prints one line once it listens.
        new BufferedReader(new InputStreamReader(oidcServer.getInputStream())).readLine();
        // Only "quarkus.oidc.token.lifespan-grace" reaches a nested group of the default tenant;
        // Config.fill maps that key onto it.
        RunningService.start(
                "quarkus.oidc.auth-server-url", "http://localhost:" + oidcPort,
                "quarkus.oidc.token.lifespan-grace", "60",
                "quarkus.http.auth.permission.signed-in.paths", "/q/health/ready",
                "quarkus.http.auth.permission.signed-in.policy", "authenticated",
                "quarkus.http.auth.permission.closed.paths", "/q/health/well",
                "quarkus.http.auth.permission.closed.policy", "deny");
    }

    @AfterAll
    static void stop() {
        RunningService.application.stop();
        oidcServer.destroy();
    }

    /**
     * Posts the form as is and pulls access_token out of the JSON with a regex. If the body has no
     * token, find() fails and group(1) throws.
     */
    static String token(String form) throws Exception {
        HttpResponse<String> response = RunningService.CLIENT.send(
                HttpRequest.newBuilder(URI.create("http://localhost:" + oidcPort + "/token"))
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.ofString());
        Matcher matcher = Pattern.compile("\"access_token\":\"([^\"]+)\"").matcher(response.body());
        matcher.find();
        return matcher.group(1);
    }

    static int status(String path, String token) throws Exception {
        return get(path, "Authorization", "Bearer " + token).statusCode();
    }

    @Test
    void bearerTokenFromTheServerOpensAnAuthenticatedPath() throws Exception {
        // An anonymous caller on the authenticated path is refused with 401.
        assertEquals(401, get("/q/health/ready").statusCode());
        assertEquals(200, status("/q/health/ready", token("username=alice")));
        // Expiring now: still taken within the lifespan grace that is set.
        assertEquals(200, status("/q/health/ready", token("username=alice&expires_in=0")));
        // /q/health/live matches no permission, so it stays open without a token.
        assertEquals(200, get("/q/health/live").statusCode());
    }

    @Test
    void tokensSignedByAnotherKeyOrExpiredAreRefused() throws Exception {
        // Splits a real token into header, payload and signature.
        String[] parts = token("username=alice").split("\\.");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(generator.generateKeyPair().getPrivate());
        // Signs "header.payload" with a fresh 2048-bit RSA key, so the token is well formed but
        // its signature does not match the server's key.
        signature.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
        String forged = parts[0] + "." + parts[1] + "."
                + Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
        assertEquals(401, status("/q/health/ready", forged));
        // Expired 600 seconds ago, far beyond the 60 second grace, unlike expires_in=0 which lies
        // within it.
        assertEquals(401, status("/q/health/ready", token("username=alice&expires_in=-600")));
    }

    @Test
    void denyRefusesASignedInUser() throws Exception {
        // Unlike the anonymous 401 with a Bearer challenge, a valid token on a deny path gives
        // 403.
        assertEquals(403, status("/q/health/well", token("username=bob")));
    }
}
