/*
 * Stands in for the Post-Avis service (letter announcement; the "PostAnnouncement" entry of the discovery document):
 * its baseURI answers the user's state (GET status: "state" unknown, tan-requested or tan-verified, as the app's
 * PostAviseUserStateResponse reads it), its webAppURI is the page the app opens in its web view by a one-time-token
 * jump for the service "postalavise" (OTTProvider, PostAviseWebpageUrlManager): opened with such a token it offers
 * the sign-up, which requests the TAN letter (state tan-requested).
 */
package standin.postavise;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import standin.StandInHost;
import standin.discovery.MobileContextServer;
import standin.oauth2.OAuth2Server;
import standin.ott.OttServer;

public final class PostAviseServer implements HttpHandler {
    public static final String PREFIX = "/postannouncement/";
    /** The page's path under the prefix (the document's webAppURI). */
    public static final String WEB_APP = "webapp/";
    /** The service the app's one-time token is for. */
    public static final String SERVICE = "postalavise";

    private final OAuth2Server oauth2;
    private final OttServer ott;
    /** Each user's state (lower-case user); unknown until the user signs up. */
    private final Map<String, String> states = new ConcurrentHashMap<>();
    /** The pages opened: the user of each. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    public PostAviseServer(OAuth2Server oauth2, OttServer ott) {
        this.oauth2 = oauth2;
        this.ott = ott;
    }

    public String stateOf(String user) {
        return states.getOrDefault(user.toLowerCase(), "unknown");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            String method = ex.getRequestMethod();
            if (path.equals("status") && "GET".equals(method)) {
                String user = oauth2.userOf(ex.getRequestHeaders().getFirst("Authorization"), MobileContextServer.scopeOf("PostAnnouncement"));
                if (user == null) StandInHost.send(ex, 401, null, null);
                else StandInHost.send(ex, 200, "application/json", "{\"state\":\"" + stateOf(user) + "\"}");
            } else if (path.equals(WEB_APP) && "GET".equals(method)) {
                String user = ott.redeem(StandInHost.parameters(ex.getRequestURI().getRawQuery()).get("ott"), SERVICE);
                if (user == null) {
                    StandInHost.send(ex, 401, "text/html", "<html><body>Login required</body></html>");
                    return;
                }
                String session = UUID.randomUUID().toString();
                sessions.put(session, user);
                StandInHost.send(ex, 200, "text/html", "<html><body><form method=\"post\" action=\"" + PREFIX + WEB_APP + "\">"
                        + "<p>Letter announcements for " + user + ": " + stateOf(user) + "</p>"
                        + "<input type=\"hidden\" name=\"session\" value=\"" + session + "\">"
                        + "<button type=\"submit\">Sign up</button></form></body></html>");
            } else if (path.equals(WEB_APP) && "POST".equals(method)) {
                String user = sessions.get(StandInHost.form(ex).getOrDefault("session", ""));
                if (user == null) {
                    StandInHost.send(ex, 401, null, null);
                    return;
                }
                states.put(user.toLowerCase(), "tan-requested");
                StandInHost.send(ex, 200, "text/html", "<html><body>TAN letter requested</body></html>");
            } else {
                StandInHost.send(ex, 404, null, null);
            }
        } finally {
            ex.close();
        }
    }
}
