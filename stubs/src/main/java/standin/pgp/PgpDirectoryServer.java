/*
 * Stand-in for the public PGP key directory (the mobile context's "PGPDirectory" entry, base URI
 * http://localhost:8080/pgpdirectory/): not part of the app. Written from the app's PgpDirectoryRestInterface
 * (GET keys/{email} with If-None-Match) and TrinityPGPPublicDirectoryServiceController (200 with the armored key and its
 * ETag, 304 when the ETag the app sends is current, 404 for an address without a key). Keys are published by a test's
 * own call, as their owners publish them.
 */
package standin.pgp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.openpgp.PGPPublicKeyRing;

public final class PgpDirectoryServer implements HttpHandler {
    public static final String PREFIX = "/pgpdirectory/";

    /** Which Authorization header values are let in; any non-empty one unless a test sets it. */
    public volatile Predicate<String> authorization = a -> a != null && !a.trim().isEmpty();

    /** The armored public key of each address (lower-case), and its ETag. */
    private final Map<String, String[]> keys = new ConcurrentHashMap<>();
    private int version;

    /** The owner of {@code email} publishes its public key (a new ETag each time). */
    public synchronized void publish(String email, PGPPublicKeyRing key) throws IOException {
        ByteArrayOutputStream armored = new ByteArrayOutputStream();
        try (ArmoredOutputStream armor = new ArmoredOutputStream(armored)) {
            key.encode(armor);
        }
        keys.put(email.toLowerCase(Locale.ROOT), new String[] {armored.toString(StandardCharsets.US_ASCII), "\"" + ++version + "\""});
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            String[] key = path.startsWith("keys/") ? keys.get(path.substring(5).toLowerCase(Locale.ROOT)) : null;
            if (!authorization.test(ex.getRequestHeaders().getFirst("Authorization"))) {
                PgpServiceServer.send(ex, 401, null, null);
            } else if (!"GET".equals(ex.getRequestMethod()) || key == null) {
                PgpServiceServer.send(ex, 404, null, null);
            } else {
                ex.getResponseHeaders().add("ETag", key[1]);
                boolean current = key[1].equals(ex.getRequestHeaders().getFirst("If-None-Match"));
                PgpServiceServer.send(ex, current ? 304 : 200, current ? null : "application/pgp-keys", current ? null : key[0]);
            }
        } finally {
            ex.close();
        }
    }
}
