/*
 * Stands in for the netID sign-in service (a plain stand-in; the "NetId" entry of the discovery document): the client
 * info (GET clientinfo/?client_id=, which the app sends without a token, answers the partner's "service_name"), the shared login (POST sharedlogin/ with the
 * account's access token, login hint and follow URL answers, as "value", the URL that signs the user in and goes on
 * to the follow URL) and the follow URL (follow/ with the partner's OAuth query: back to the partner's redirect_uri
 * with a code and its state). Written from the app's NetIdClientInfoRestInterface, NetIdSharedLoginTokenRestInterface,
 * SharedLoginPayload and FollowUriBuilder. The partners are those a test's own call registers.
 */
package standin.netid;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import standin.StandInHost;
import standin.discovery.MobileContextServer;
import standin.oauth2.OAuth2Server;

public final class NetIdServer implements HttpHandler {
    public static final String PREFIX = "/netid/";

    private static final ObjectMapper JSON = new ObjectMapper();

    private final OAuth2Server oauth2;
    /** The partners by their client id: their name. */
    private final Map<String, String> partners = new ConcurrentHashMap<>();
    /** The shared logins handed out and not yet opened: the user and follow URL of each. */
    private final Map<String, String[]> logins = new ConcurrentHashMap<>();
    /** The users signed in to netID here (their follow URLs go on to the partner). */
    private final Set<String> signedIn = ConcurrentHashMap.newKeySet();

    public NetIdServer(OAuth2Server oauth2) {
        this.oauth2 = oauth2;
    }

    /** A partner of netID, {@code name} by its client id (a test's own call). */
    public NetIdServer partner(String clientId, String name) {
        partners.put(clientId, name);
        return this;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            Map<String, String> query = StandInHost.parameters(ex.getRequestURI().getRawQuery());
            String scope = MobileContextServer.scopeOf("NetId");
            if (path.equals("clientinfo/") && "GET".equals(ex.getRequestMethod())) {
                String name = partners.get(query.getOrDefault("client_id", ""));
                if (name == null) StandInHost.send(ex, 404, null, null);
                else StandInHost.send(ex, 200, "application/json", JSON.createObjectNode().put("service_name", name).toString());
            } else if (path.equals("sharedlogin/") && "POST".equals(ex.getRequestMethod())) {
                JsonNode payload = JSON.readTree(ex.getRequestBody());
                String user = oauth2.userOf("Bearer " + payload.path("access_token").asText(), scope);
                if (user == null || !user.equalsIgnoreCase(payload.path("login_hint").asText())) {
                    StandInHost.send(ex, 403, null, null);
                    return;
                }
                String id = UUID.randomUUID().toString();
                logins.put(id, new String[] {user, payload.path("follow_url").asText()});
                StandInHost.send(ex, 200, "application/json", JSON.createObjectNode().put("value", StandInHost.url(PREFIX + "login/" + id)).toString());
            } else if (path.startsWith("login/")) {
                String[] login = logins.remove(path.substring("login/".length()));
                if (login == null) {
                    StandInHost.send(ex, 404, null, null);
                    return;
                }
                signedIn.add(login[0]);
                StandInHost.redirect(ex, login[1]);
            } else if (path.equals("follow/")) {
                String redirect = query.get("redirect_uri");
                if (redirect == null || !signedIn.contains(query.getOrDefault("login_hint", "").toLowerCase())) {
                    StandInHost.send(ex, 401, null, null);
                    return;
                }
                String state = query.containsKey("state") ? "&state=" + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8) : "";
                StandInHost.redirect(ex, redirect + (redirect.contains("?") ? "&" : "?") + "code=" + UUID.randomUUID() + state);
            } else {
                StandInHost.send(ex, 404, null, null);
            }
        } finally {
            ex.close();
        }
    }
}
