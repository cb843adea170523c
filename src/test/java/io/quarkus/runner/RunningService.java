/*
 * Boots the application inside the test JVM and sends plain HTTP GETs to it. start must run before
 * get, because start fills the shared static port and application fields that get reads.
 */
package io.quarkus.runner;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Starts the service in this JVM on a free port, with the given settings, and calls it over HTTP.
 */
class RunningService {

    static final HttpClient CLIENT = HttpClient.newHttpClient();
    static ApplicationImpl application;
    static int port;

    /**
     * Settings are read as key, value pairs, so start("a", "1") sets system property a to 1, and
     * an odd count throws ArrayIndexOutOfBoundsException on the last key. All properties,
     * including the port, are set before the application is created and started.
     */
    static void start(String... settings) throws IOException {
        port = freePort();
        System.setProperty("quarkus.http.port", String.valueOf(port));
        for (int i = 0; i < settings.length; i += 2) {
            System.setProperty(settings[i], settings[i + 1]);
        }
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    static int freePort() throws IOException {
        // Binding port 0 lets the OS choose a free port; the socket closes on return, so only the
        // number is kept.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    static HttpResponse<String> get(String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
        if (headers.length > 0) {
            // Headers are name, value pairs, so get(path, "Accept", "text/plain") adds one header.
            request.headers(headers);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
