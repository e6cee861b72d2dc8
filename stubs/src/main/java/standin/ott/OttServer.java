/*
 * Stands in for the one-time-token (OTT) login of the brands (the settings GMX_login_host, WEBDE_login_host,
 * MAILCOM_login_host, GMXCOM_login_host): the app posts, with an access token of the OAuth2 stand-in, the service it
 * jumps to ("service") and where to go on success, failure and error ("successURL", "loginFailedURL",
 * "loginErrorURL"); the answer is a redirect whose Location carries a one-time token ("ott") for that service, to the
 * success URL (or this login's own page when the app sends none), or to the failure URL when the access token is
 * not valid. Written from the app's OttRequest and OneTimeTokenProvider. The services the app jumps to redeem a token
 * once, for the service it was issued for.
 */
package standin.ott;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import standin.StandInHost;
import standin.oauth2.OAuth2Server;

public final class OttServer implements HttpHandler {
    /** The login of each brand, by the path of its setting. */
    public static final String[] PREFIXES = {"/gmx_login_host/", "/webde_login_host/", "/mailcom_login_host/", "/gmxcom_login_host/"};

    private final OAuth2Server oauth2;
    /** The tokens issued and not yet redeemed: the user and the service of each. */
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();

    public OttServer(OAuth2Server oauth2) {
        this.oauth2 = oauth2;
    }

    /** Mounts the login of every brand on {@code host}. */
    public OttServer mountOn(StandInHost host) {
        for (String prefix : PREFIXES) host.mount(prefix, this);
        return this;
    }

    /** The user a token was issued to for {@code service}, once (the token is used up), else null. */
    public String redeem(String ott, String service) {
        String[] issued = ott == null ? null : tokens.remove(ott);
        return issued != null && issued[1].equals(service) ? issued[0] : null;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                StandInHost.send(ex, 405, null, null);
                return;
            }
            Map<String, String> form = StandInHost.form(ex);
            String user = oauth2.userOf(ex.getRequestHeaders().getFirst("Authorization"), null);
            String service = form.get("service");
            if (user == null || service == null || service.isEmpty()) {
                String failed = form.get("loginFailedURL");
                if (failed == null) StandInHost.send(ex, 401, null, null);
                else StandInHost.redirect(ex, failed);
                return;
            }
            String ott = UUID.randomUUID().toString();
            tokens.put(ott, new String[] {user, service});
            String target = form.getOrDefault("successURL", StandInHost.url(ex.getHttpContext().getPath() + "session"));
            StandInHost.redirect(ex, target + (target.contains("?") ? "&" : "?") + "ott=" + URLEncoder.encode(ott, StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }
}
