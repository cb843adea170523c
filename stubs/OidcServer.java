/*
 * STAND-IN: a plain OIDC server for this service's bearer tokens, standing in for a real sign-in
 * service. JDK only; start it with `java stubs/OidcServer.java [port]` (default 8180). It serves,
 * on localhost:
 *   GET  /.well-known/openid-configuration  the discovery document (issuer = its own URL)
 *   GET  /jwks                              the public half of an RSA key it makes at start
 *   POST /token                             username=NAME [groups=a,b] [expires_in=SECONDS]:
 *                                           an RS256-signed JWT for that user
 * It checks no password and keeps no users: it signs for whoever is named.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OidcServer {

    private static final String KEY_ID = UUID.randomUUID().toString();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8180;
        String issuer = "http://localhost:" + port;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keys.getPublic();

        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // The discovery document holds only these four fields, while OpenID Connect Discovery also
        // requires authorization_endpoint, response_types_supported and subject_types_supported.
        server.createContext("/.well-known/openid-configuration", exchange -> send(exchange, 200, "{\"issuer\":\""
                + issuer + "\",\"jwks_uri\":\"" + issuer + "/jwks\",\"token_endpoint\":\"" + issuer + "/token\","
                + "\"id_token_signing_alg_values_supported\":[\"RS256\"]}"));
        server.createContext("/jwks", exchange -> send(exchange, 200, "{\"keys\":[{\"kty\":\"RSA\",\"use\":\"sig\","
                + "\"alg\":\"RS256\",\"kid\":\"" + KEY_ID + "\",\"n\":\"" + base64(publicKey.getModulus())
                + "\",\"e\":\"" + base64(publicKey.getPublicExponent()) + "\"}]}"));
        server.createContext("/token", exchange -> {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Neither grant_type nor client credentials are read, so any POST with a username gets
            // a token. An OAuth 2.0 token endpoint, by contrast, requires grant_type and rejects a
            // request without it.
            String user = form.get("username");
            if (!"POST".equals(exchange.getRequestMethod()) || user == null || user.isEmpty()) {
                send(exchange, 400, "{\"error\":\"invalid_request\",\"error_description\":\"POST username\"}");
                return;
            }
            long lifetime = Long.parseLong(form.getOrDefault("expires_in", "300"));
            long now = System.currentTimeMillis() / 1000;
            // With no groups field, the token carries the fixed group "user".
            String groups = "\"" + String.join("\",\"", form.getOrDefault("groups", "user").split(",")) + "\"";
            String header = "{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"" + KEY_ID + "\"}";
            String claims = "{\"iss\":\"" + issuer + "\",\"sub\":\"" + user + "\",\"preferred_username\":\"" + user
                    + "\",\"groups\":[" + groups + "],\"iat\":" + now + ",\"exp\":" + (now + lifetime)
                    + ",\"jti\":\"" + UUID.randomUUID() + "\"}";
            try {
                String token = sign(base64(header) + "." + base64(claims), keys);
                send(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":"
                        + lifetime + "}");
            } catch (Exception e) {
                send(exchange, 500, "{\"error\":\"server_error\"}");
            }
        });
        server.start();
        System.out.println("OIDC stand-in listening on " + issuer);
    }

    private static String sign(String content, KeyPair keys) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(content.getBytes(StandardCharsets.US_ASCII));
        return content + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
    }

    private static String base64(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static String base64(BigInteger value) {
        byte[] bytes = value.toByteArray();
        int start = bytes[0] == 0 && bytes.length > 1 ? 1 : 0;
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString(java.util.Arrays.copyOfRange(bytes, start, bytes.length));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> values = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
