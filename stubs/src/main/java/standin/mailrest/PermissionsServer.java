/*
 * Stand-in for the account's permissions (consents) service (the "PermissionCenter" base URI of the discovery document,
 * http://localhost:8080/permissioncenter/): not part of the app. Written from PermissionsRestInterface and its DTOs
 * (Permissions, Permission): GET permissions?permissions=A,B answers the stored consents of those types, PUT permissions
 * stores the consents of its body. Keeps the consents of one account. Every request needs an accepted Authorization
 * header (else 401).
 */
package standin.mailrest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class PermissionsServer implements HttpHandler {

    /** Mount prefix; the discovery document's PermissionCenter.baseURI is http://localhost:8080/permissioncenter/. */
    public static final String PREFIX = "/permissioncenter/";

    private static final ObjectMapper JSON = new ObjectMapper();

    /** The stored consents by permission type ("SI_SMART_INBOX" ...): status ("VALID", "INVALID") and version. */
    public final Map<String, String[]> consents = new ConcurrentHashMap<>();
    /** Decides whether an Authorization header value is accepted; by default any non-empty one is. */
    public volatile Predicate<String> authorization = value -> value != null && !value.isEmpty();

    /** Stores the consent of {@code type} as the user gave it (e.g. on the web or another device). */
    public PermissionsServer consent(String type, String status, String version) {
        consents.put(type, new String[] {status, version});
        return this;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            if (!authorization.test(ex.getRequestHeaders().getFirst("Authorization"))) {
                send(ex, 401, null);
            } else if (!path.equals("permissions")) {
                send(ex, 404, null);
            } else if (ex.getRequestMethod().equals("GET")) {
                List<String> asked = MailRestServer.query(ex.getRequestURI().getRawQuery()).getOrDefault("permissions", List.of());
                ObjectNode root = JSON.createObjectNode();
                ArrayNode content = root.putArray("content");
                for (String list : asked) {
                    for (String type : list.split(",")) {
                        String[] consent = consents.get(type);
                        if (consent != null) {
                            content.addObject().put("permissionType", type).put("status", consent[0])
                                    .put("version", consent[1]).put("timestamp", "2026-01-01T00:00:00Z");
                        }
                    }
                }
                send(ex, 200, JSON.writeValueAsBytes(root));
            } else if (ex.getRequestMethod().equals("PUT")) {
                JsonNode body = JSON.readTree(ex.getRequestBody());
                for (JsonNode permission : body.path("content")) {
                    if (!permission.hasNonNull("permissionType") || !permission.hasNonNull("status")) {
                        send(ex, 400, null);
                        return;
                    }
                }
                for (JsonNode permission : body.path("content")) {
                    consent(permission.get("permissionType").asText(), permission.get("status").asText(),
                            permission.path("version").asText(""));
                }
                send(ex, 204, null);
            } else {
                send(ex, 405, null);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        MailRestServer.send(ex, code, body == null ? null : "application/json;charset=utf-8", body);
    }
}
