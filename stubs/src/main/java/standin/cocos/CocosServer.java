/*
 * Stand-in for the configuration lookup service (COCOS) that the app asks for its remote configs (e.g. the in-app
 * purchase products and entry points): POST <cocosLookUpURL>/<configType>/<bundleId>[/draft] with the device
 * context as JSON; the answer is {"mergeStatus":"SUCCESS","lookupPayload":[{"document":{...}}]} holding the
 * document published for that config type and bundle, 404 for a bundle nothing was published for, 400 for a
 * request without a context. Mount it under the setting's path ("/cocoslookupurl/").
 */
package standin.cocos;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CocosServer implements HttpHandler {

    private final Map<String, String> documents = new ConcurrentHashMap<>();
    private final List<String> contexts = new ArrayList<>();

    /** Publishes a document (JSON object) under a config type (e.g. "app") and bundle id. */
    public CocosServer publish(String configType, String bundleId, String documentJson) {
        documents.put(configType + "/" + bundleId, documentJson);
        return this;
    }

    /** The device contexts the app sent, in order. */
    public synchronized List<String> contexts() {
        return new ArrayList<>(contexts);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String prefix = exchange.getHttpContext().getPath();
        String path = exchange.getRequestURI().getPath().substring(prefix.length());
        if (path.endsWith("/draft")) {
            path = path.substring(0, path.length() - "/draft".length());
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "");
            return;
        }
        try {
            new JSONObject(body);
        } catch (JSONException e) {
            send(exchange, 400, "");
            return;
        }
        synchronized (this) {
            contexts.add(body);
        }
        String document = documents.get(path);
        if (document == null) {
            send(exchange, 404, "");
            return;
        }
        try {
            JSONObject answer = new JSONObject().put("mergeStatus", "SUCCESS")
                    .put("lookupPayload", new JSONArray().put(new JSONObject().put("document", new JSONObject(document))));
            send(exchange, 200, answer.toString());
        } catch (JSONException e) {
            send(exchange, 500, "");
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
