/*
 * Stand-in for the tracking consent ("Traco") service, the "Traco" base URI of the account's discovery document: not
 * part of the app. Written from the app's TracoInterface, TracoResponse and NextForcedLayerResponse: keeps each user's
 * consent choices (feature flag -> opted in), as the user set them on the consent layer, and serves
 *   GET status          {"tcstring", "acstring", "features": {flag: true|false}}
 *   GET nextforcedlayer {"nextShowLayer": null}
 * The user is the one the access token was issued to (a token-to-user function given by the test set-up); unknown or
 * missing tokens get 401.
 */
package standin.traco;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class TracoServer implements HttpHandler {
    /** Mount prefix: the discovery document's Traco base URI is http://localhost:8080/traco/. */
    public static final String PREFIX = "/traco/";

    private static final ObjectMapper JSON = new ObjectMapper();

    private final Function<String, String> userOfToken;
    private final Map<String, Map<String, Boolean>> consents = new ConcurrentHashMap<>();
    /** Requests served, "path user" each (user null when the token was refused). */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** @param userOfToken the user of an Authorization header value, or null when it isn't valid */
    public TracoServer(Function<String, String> userOfToken) {
        this.userOfToken = userOfToken;
    }

    /** The user's choice for one feature flag (e.g. "BRAIN_TRACKING"). */
    public TracoServer consent(String user, String flag, boolean optedIn) {
        consents.computeIfAbsent(user.toLowerCase(), u -> new ConcurrentHashMap<>()).put(flag, optedIn);
        return this;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            String user = userOfToken.apply(ex.getRequestHeaders().getFirst("Authorization"));
            requests.add(path + " " + user);
            if (user == null) {
                ex.sendResponseHeaders(401, -1);
                return;
            }
            Map<String, Object> body = new LinkedHashMap<>();
            if (path.equals("status")) {
                Map<String, Boolean> features = new LinkedHashMap<>(consents.getOrDefault(user.toLowerCase(), Map.of()));
                body.put("tcstring", "tc-" + features.hashCode());
                body.put("acstring", "ac-" + features.hashCode());
                body.put("features", features);
            } else if (path.equals("nextforcedlayer")) {
                body.put("nextShowLayer", null);
            } else {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = JSON.writeValueAsBytes(body);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } finally {
            ex.close();
        }
    }
}
