/*
 * Stands in for the MobSI user data service (the "MobSI" entry of the discovery document: its UserData accountId URL
 * less "/accountId" is the base): GET userdata answers the data the user registered with, as the app's
 * UserDataResponse reads it; here the country of the user's address (Account.getCountryCodeIso reads it), which a
 * test's own call registers. Requests need an access token of the entry's scope.
 */
package standin.mobsi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import standin.StandInHost;
import standin.discovery.MobileContextServer;
import standin.oauth2.OAuth2Server;

public final class MobsiServer implements HttpHandler {
    public static final String PREFIX = "/mobsi/";

    private final OAuth2Server oauth2;
    /** The country (ISO code) each user registered with (lower-case user). */
    private final Map<String, String> countries = new ConcurrentHashMap<>();

    public MobsiServer(OAuth2Server oauth2) {
        this.oauth2 = oauth2;
    }

    /** The user registered with an address in {@code countryIso} (a test's own call). */
    public MobsiServer country(String user, String countryIso) {
        countries.put(user.toLowerCase(Locale.ROOT), countryIso);
        return this;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String user = oauth2.userOf(ex.getRequestHeaders().getFirst("Authorization"), MobileContextServer.scopeOf("MobSI"));
            if (user == null) {
                StandInHost.send(ex, 401, null, null);
                return;
            }
            if (!"GET".equals(ex.getRequestMethod()) || !ex.getRequestURI().getPath().equals(PREFIX + "userdata")) {
                StandInHost.send(ex, 404, null, null);
                return;
            }
            String country = countries.get(user.toLowerCase(Locale.ROOT));
            StandInHost.send(ex, 200, "application/json", "{\"address\":{\"countryIso\":" + (country == null ? "null" : "\"" + country + "\"") + "}}");
        } finally {
            ex.close();
        }
    }
}
