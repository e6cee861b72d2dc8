/*
 * Stands in for the account deletion page (the "AccountDeletion" entry of the discovery document: accountDeletionURI,
 * accountDeletionServiceId). The app reaches it by a one-time-token jump (AccountDeletionRequestProvider) and shows it
 * in a web view: opened with a token of the OTT stand-in for the deletion service, the page asks the user to confirm;
 * confirmed, the account is deleted and the page goes on to the app's "deletionSuccessUrl", which the app's web view
 * takes as the end (AccountDeletionActivity).
 */
package standin.accountdeletion;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import standin.StandInHost;
import standin.ott.OttServer;

public final class AccountDeletionServer implements HttpHandler {
    public static final String PREFIX = "/accountdeletion/";

    private final OttServer ott;
    private final String serviceId;
    /** The pages opened and not yet confirmed: the user of each. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The users whose account is deleted. */
    public final Set<String> deleted = ConcurrentHashMap.newKeySet();

    /** The page of the deletion service {@code serviceId} (the document's accountDeletionServiceId). */
    public AccountDeletionServer(OttServer ott, String serviceId) {
        this.ott = ott;
        this.serviceId = serviceId;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> query = StandInHost.parameters(ex.getRequestURI().getRawQuery());
            if ("GET".equals(ex.getRequestMethod())) {
                String user = ott.redeem(query.get("ott"), serviceId);
                if (user == null) {
                    StandInHost.send(ex, 401, "text/html", "<html><body>Login required</body></html>");
                    return;
                }
                String session = UUID.randomUUID().toString();
                sessions.put(session, user);
                StandInHost.send(ex, 200, "text/html", "<html><body><form method=\"post\" action=\"" + PREFIX + "\">"
                        + "<p>Delete the account " + user + " for good?</p>"
                        + "<input type=\"hidden\" name=\"session\" value=\"" + session + "\">"
                        + "<input type=\"hidden\" name=\"deletionSuccessUrl\" value=\"" + query.getOrDefault("deletionSuccessUrl", "") + "\">"
                        + "<button type=\"submit\">Delete</button></form></body></html>");
            } else if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> form = StandInHost.form(ex);
                String user = sessions.remove(form.getOrDefault("session", ""));
                if (user == null) {
                    StandInHost.send(ex, 401, null, null);
                    return;
                }
                deleted.add(user);
                StandInHost.redirect(ex, form.get("deletionSuccessUrl"));
            } else {
                StandInHost.send(ex, 405, null, null);
            }
        } finally {
            ex.close();
        }
    }
}
