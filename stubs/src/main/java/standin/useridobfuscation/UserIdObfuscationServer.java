/*
 * Stand-in for the user id obfuscation service (the "UserIdObfuscation" base URI of the account's discovery document):
 * not part of the app. Written from the app's UserIdObfuscationInterface and UserIdObfuscationResponse (mail and online
 * storage):
 *   GET obfuscateduserid  {"obfuscatedUserId": id}
 * the id the user's in-app purchases are bound to: an HMAC-SHA256 of the user's address under this server's own key, in
 * hex (64 characters, what the billing library takes at most), the same for the user each time and not the address
 * back. The user is the one the access token of the service's scope was issued to; other requests get 401.
 */
package standin.useridobfuscation;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Locale;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import standin.discovery.MobileContextServer;
import standin.oauth2.OAuth2Server;

public final class UserIdObfuscationServer implements HttpHandler {
    /** Mount prefix: the discovery document's UserIdObfuscation base URI is http://localhost:8080/useridobfuscation/. */
    public static final String PREFIX = "/useridobfuscation/";

    private final OAuth2Server oauth2;
    private final SecretKeySpec key;

    public UserIdObfuscationServer(OAuth2Server oauth2) {
        this.oauth2 = oauth2;
        byte[] secret = new byte[32];
        new SecureRandom().nextBytes(secret);
        key = new SecretKeySpec(secret, "HmacSHA256");
    }

    /** The obfuscated id of a user (its address, case-insensitive). */
    public String obfuscatedId(String user) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            return HexFormat.of().formatHex(mac.doFinal(user.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            if (!"GET".equals(ex.getRequestMethod()) || !path.equals("obfuscateduserid")) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            String user = oauth2.userOf(ex.getRequestHeaders().getFirst("Authorization"),
                    MobileContextServer.scopeOf("UserIdObfuscation"));
            if (user == null) {
                ex.sendResponseHeaders(401, -1);
                return;
            }
            byte[] body = ("{\"obfuscatedUserId\":\"" + obfuscatedId(user) + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }
}
