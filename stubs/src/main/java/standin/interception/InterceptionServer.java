/*
 * Stands in for the interceptions service (the "Interception" entry of the discovery document): GET interceptions
 * lists the pages the user still has to pass (the app's InterceptionUrlResponse: interceptionFrontendUrl,
 * interceptionType), which a test's own call sets. The front end page, opened by the app with a one-time token of
 * the brand's interception service (GetInterceptionUrlCommand: interceptiontype, ott, tgt), shows the interception,
 * which is then passed, with a link on to the app's target ("tgt").
 */
package standin.interception;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import standin.StandInHost;
import standin.discovery.MobileContextServer;
import standin.oauth2.OAuth2Server;
import standin.ott.OttServer;

public final class InterceptionServer implements HttpHandler {
    public static final String PREFIX = "/interception/";

    private static final ObjectMapper JSON = new ObjectMapper();

    private final OAuth2Server oauth2;
    private final OttServer ott;
    private final String serviceId;
    /** The interception types each user still has to pass (lower-case user). */
    private final Map<String, Set<String>> pending = new ConcurrentHashMap<>();

    /** The interceptions whose page takes one-time tokens of {@code serviceId} (the account's OTT service id). */
    public InterceptionServer(OAuth2Server oauth2, OttServer ott, String serviceId) {
        this.oauth2 = oauth2;
        this.ott = ott;
        this.serviceId = serviceId;
    }

    /** The user has to pass an interception of {@code type} (a test's own call). */
    public InterceptionServer intercept(String user, String type) {
        pending.computeIfAbsent(user.toLowerCase(), u -> ConcurrentHashMap.newKeySet()).add(type);
        return this;
    }

    public Set<String> pendingOf(String user) {
        return pending.getOrDefault(user.toLowerCase(), Set.of());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            Map<String, String> query = StandInHost.parameters(ex.getRequestURI().getRawQuery());
            if (path.equals("interceptions") && "GET".equals(ex.getRequestMethod())) {
                String user = oauth2.userOf(ex.getRequestHeaders().getFirst("Authorization"), MobileContextServer.scopeOf("Interception"));
                if (user == null) {
                    StandInHost.send(ex, 401, null, null);
                    return;
                }
                ArrayNode list = JSON.createArrayNode();
                for (String type : pendingOf(user)) {
                    list.addObject().put("interceptionFrontendUrl", StandInHost.url(PREFIX + "page")).put("interceptionType", type);
                }
                StandInHost.send(ex, 200, "application/json", list.toString());
            } else if (path.equals("page") && "GET".equals(ex.getRequestMethod())) {
                String user = ott.redeem(query.get("ott"), serviceId);
                String type = query.getOrDefault("interceptiontype", "");
                if (user == null || !pendingOf(user).remove(type)) {
                    StandInHost.send(ex, 401, "text/html", "<html><body>Login required</body></html>");
                    return;
                }
                StandInHost.send(ex, 200, "text/html", "<html><body><p>" + type + "</p><a href=\"" + query.getOrDefault("tgt", "")
                        + "\">Go on</a></body></html>");
            } else {
                StandInHost.send(ex, 404, null, null);
            }
        } finally {
            ex.close();
        }
    }
}
