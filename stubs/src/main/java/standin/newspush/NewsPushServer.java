/*
 * Stands in for the breaking-news push services, the "NewsPush" and "News" entries of the account's discovery document
 * (mounted at both base URIs): not part of the app. Written from the app's NewsPushRestInterface,
 * NewsPushRegistrationBody and NewsServiceRestInterface. NewsPush keeps the device registrations: POST registrations
 * (JSON {appInstallId, endpoint}, the endpoint "urn:fcm:<token>"; 204) and DELETE registrations/<endpoint>/<appInstallId>
 * (204, or 404 when unknown). News keeps the subscriptions of an app install: POST
 * subscriptions/<appInstallId>?subscriptionType=&modelType= (204) and DELETE with the same query (204, or 404 when
 * unknown). Requests need an access token of the entry's scope (else 401).
 */
package standin.newspush;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import standin.StandInHost;
import standin.discovery.MobileContextServer;
import standin.oauth2.OAuth2Server;

public final class NewsPushServer implements HttpHandler {
    /** Mount prefixes: the discovery document's NewsPush and News base URIs. */
    public static final String PREFIX = "/newspush/";
    public static final String NEWS_PREFIX = "/news/";

    private static final ObjectMapper JSON = new ObjectMapper();

    /** A device's registration: the user, the app install id and its push endpoint. */
    public static final class Registration {
        public final String user, appInstallId, endpoint;

        Registration(String user, String appInstallId, String endpoint) {
            this.user = user;
            this.appInstallId = appInstallId;
            this.endpoint = endpoint;
        }
    }

    /** A subscription of an app install: the user, the push receiver (app install id), its type and model type. */
    public static final class Subscription {
        public final String user, receiver, type, modelType;

        Subscription(String user, String receiver, String type, String modelType) {
            this.user = user;
            this.receiver = receiver;
            this.type = type;
            this.modelType = modelType;
        }
    }

    private final OAuth2Server oauth2;
    private final List<Registration> registrations = new ArrayList<>();
    private final List<Subscription> subscriptions = new ArrayList<>();

    public NewsPushServer(OAuth2Server oauth2) {
        this.oauth2 = oauth2;
    }

    public synchronized List<Registration> registrations() {
        return new ArrayList<>(registrations);
    }

    public synchronized List<Subscription> subscriptions() {
        return new ArrayList<>(subscriptions);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean news = path.startsWith(NEWS_PREFIX);
            String user = oauth2.userOf(ex.getRequestHeaders().getFirst("Authorization"), MobileContextServer.scopeOf(news ? "News" : "NewsPush"));
            if (user == null) {
                StandInHost.send(ex, 401, null, null);
                return;
            }
            String method = ex.getRequestMethod();
            String[] parts = path.substring((news ? NEWS_PREFIX : PREFIX).length()).split("/");
            if (!news && "POST".equals(method) && parts.length == 1 && parts[0].equals("registrations")) {
                JsonNode body = JSON.readTree(ex.getRequestBody());
                String appInstallId = body.path("appInstallId").asText(""), endpoint = body.path("endpoint").asText("");
                if (appInstallId.isEmpty() || endpoint.isEmpty()) {
                    StandInHost.send(ex, 400, null, null);
                    return;
                }
                synchronized (this) {
                    registrations.removeIf(r -> r.appInstallId.equals(appInstallId));
                    registrations.add(new Registration(user, appInstallId, endpoint));
                }
                StandInHost.send(ex, 204, null, null);
            } else if (!news && "DELETE".equals(method) && parts.length == 3 && parts[0].equals("registrations")) {
                boolean removed;
                synchronized (this) {
                    removed = registrations.removeIf(r -> r.endpoint.equals(parts[1]) && r.appInstallId.equals(parts[2]));
                }
                StandInHost.send(ex, removed ? 204 : 404, null, null);
            } else if (news && parts.length == 2 && parts[0].equals("subscriptions") && ("POST".equals(method) || "DELETE".equals(method))) {
                Map<String, String> query = StandInHost.parameters(ex.getRequestURI().getRawQuery());
                String type = query.getOrDefault("subscriptionType", ""), modelType = query.getOrDefault("modelType", "");
                if (type.isEmpty()) {
                    StandInHost.send(ex, 400, null, null);
                    return;
                }
                boolean removed;
                synchronized (this) {
                    removed = subscriptions.removeIf(s -> s.receiver.equals(parts[1]) && s.type.equals(type) && s.modelType.equals(modelType));
                    if ("POST".equals(method)) subscriptions.add(new Subscription(user, parts[1], type, modelType));
                }
                StandInHost.send(ex, "POST".equals(method) || removed ? 204 : 404, null, null);
            } else {
                StandInHost.send(ex, 404, null, null);
            }
        } finally {
            ex.close();
        }
    }
}
