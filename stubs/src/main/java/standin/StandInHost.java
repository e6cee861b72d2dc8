/*
 * Stand-in host: not part of the app. The servers the app reaches are replaced on this machine; the app's settings
 * (res/values: http://localhost:8080/<setting name>/) point here. Each stand-in server mounts its handler under the
 * path prefix of the setting that names it. Tests start a host, mount the stand-ins they need and close it.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInHost implements AutoCloseable {
    public static final int PORT = 8080;

    private final HttpServer server;

    private StandInHost(HttpServer server) {
        this.server = server;
    }

    /** Binds http://localhost:8080 (the port the settings name). */
    public static StandInHost start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.start();
        return new StandInHost(server);
    }

    /** Serves {@code handler} under {@code prefix} (e.g. "/mail_rest_url/"). */
    public StandInHost mount(String prefix, HttpHandler handler) {
        server.createContext(prefix, handler);
        return this;
    }

    /** The base URL of a prefix, as the settings write it. */
    public static String url(String prefix) {
        return "http://localhost:" + PORT + prefix;
    }

    /** The parameters of a query string or a form body ("a=1&b=2"), decoded. */
    public static Map<String, String> parameters(String query) {
        Map<String, String> result = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return result;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            result.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    /** The form body of a request ("application/x-www-form-urlencoded"), decoded. */
    public static Map<String, String> form(HttpExchange ex) throws IOException {
        return parameters(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Answers {@code status} with {@code body} of {@code contentType} (no body when null). */
    public static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** Answers with a redirect (302) to {@code location}. */
    public static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
