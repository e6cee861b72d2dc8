/*
 * Stand-in host: not part of the app. The servers the app reaches are replaced on this machine; the app's settings
 * (res/values: http://localhost:8080/<setting name>/) point here. Each stand-in server mounts its handler under the
 * path prefix of the setting that names it. Tests start a host, mount the stand-ins they need and close it.
 */
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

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

    @Override
    public void close() {
        server.stop(0);
    }
}
