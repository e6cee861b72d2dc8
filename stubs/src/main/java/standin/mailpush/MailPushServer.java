/*
 * Stand-in for the mail push registration service, the "MailPush" base URI of the account's discovery document: not
 * part of the app. Written from the app's MailPushRestInterface and RegisterPushBody: a device registers its push
 * endpoint ("urn:fcm:<token>") for the folders of an account (POST subscriptions, JSON {id, type, endpoint,
 * folderIds}; answered 204) and removes it (DELETE subscriptions/<endpoint>; 204, or 404 when unknown). Firebase
 * itself is a device service: when new mail arrives in a registered folder, pushesFor() gives the data messages the
 * push service would hand to each registered device (the keys the app's messaging service reads: type, clientId,
 * folderId). Every request needs an accepted Authorization header (else 401).
 */
package standin.mailpush;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class MailPushServer implements HttpHandler {
    /** Mount prefix: the discovery document's MailPush base URI is http://localhost:8080/mailpush/. */
    public static final String PREFIX = "/mailpush/";

    private static final ObjectMapper JSON = new ObjectMapper();

    /** One registration: the account (client) id, the push type, the device endpoint and its folders. */
    public static final class Subscription {
        public final String clientId, type, endpoint;
        public final List<String> folderIds;

        Subscription(String clientId, String type, String endpoint, List<String> folderIds) {
            this.clientId = clientId;
            this.type = type;
            this.endpoint = endpoint;
            this.folderIds = folderIds;
        }
    }

    /** Current registrations, by endpoint and client id. */
    private final Map<String, Subscription> subscriptions = new LinkedHashMap<>();
    /** Decides whether an Authorization header value is accepted; by default any non-empty one is. */
    public volatile Predicate<String> authorization = value -> value != null && !value.isEmpty();

    public synchronized List<Subscription> subscriptions() {
        return new ArrayList<>(subscriptions.values());
    }

    /** The data messages the push service sends for new mail in {@code folderId}: one per registered device. */
    public synchronized List<Map<String, String>> pushesFor(String folderId) {
        List<Map<String, String>> pushes = new ArrayList<>();
        for (Subscription s : subscriptions.values()) {
            if (s.folderIds.contains(folderId)) {
                Map<String, String> data = new LinkedHashMap<>();
                data.put("type", s.type);
                data.put("clientId", s.clientId);
                data.put("folderId", folderId);
                pushes.add(data);
            }
        }
        return pushes;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(PREFIX.length());
            if (!authorization.test(ex.getRequestHeaders().getFirst("Authorization"))) {
                ex.sendResponseHeaders(401, -1);
                return;
            }
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && path.equals("subscriptions")) {
                JsonNode body = JSON.readTree(ex.getRequestBody());
                String endpoint = body.path("endpoint").asText("");
                String clientId = body.path("id").asText("");
                String folders = body.path("folderIds").asText("");
                if (endpoint.isEmpty() || clientId.isEmpty() || folders.isEmpty()) {
                    ex.sendResponseHeaders(400, -1);
                    return;
                }
                synchronized (this) {
                    subscriptions.put(endpoint + " " + clientId, new Subscription(clientId, body.path("type").asText("MAIL"),
                            endpoint, Arrays.asList(folders.split(","))));
                }
                ex.sendResponseHeaders(204, -1);
            } else if ("DELETE".equals(method) && path.startsWith("subscriptions/")) {
                String endpoint = URLDecoder.decode(path.substring("subscriptions/".length()), StandardCharsets.UTF_8);
                boolean removed;
                synchronized (this) {
                    removed = subscriptions.values().removeIf(s -> s.endpoint.equals(endpoint));
                }
                ex.sendResponseHeaders(removed ? 204 : 404, -1);
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }
}
