/*
 * Stand-in for the mail account info service (the "mailAccountInfo" base URI of the discovery document): not part of
 * the app. Written from MailAccountInfoRetrofitRestInterface and its DTOs (SpamSetting, QuotaResponse,
 * ServerSideIdentitiesResponse, the compose's Address): the account's spam setting, the mailbox quota counted from the
 * Mailbox, and the sender addresses (each with whether PGP is on for it); and, on its service URI, the compose's
 * recipient validation (RecipientValidationService: the addresses posted, answered with each one the service can't
 * deliver to by its syntax, mapped to the reason); a sender address's new display name (PUT EmailAddress/<address>,
 * IdentityUpdateBody), unless the test has the service refuse it. Every request needs an Authorization header (else 401).
 */
package standin.mailrest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class MailAccountInfoServer implements HttpHandler {

    /** Mount prefix; the discovery document's mailAccountInfo.baseURI is http://localhost:8080/mailaccountinfo/. */
    public static final String PREFIX = "/mailaccountinfo/";

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * An address by its syntax: a local part without spaces, quotes or brackets, "@", and a domain of dot-separated
     * labels (letters, digits, inner hyphens) whose last label starts with a letter and has two characters or more.
     */
    private static final Pattern ADDRESS = Pattern.compile(
            "[^@\\s\"(),:;<>\\[\\]\\\\]{1,256}@(?:[\\p{L}\\p{N}](?:[\\p{L}\\p{N}-]{0,62}[\\p{L}\\p{N}])?\\.)+\\p{L}[\\p{L}\\p{N}-]+");

    private final Mailbox mailbox;
    /** The "@spam" values of the spam setting ("3way", "off", ...). */
    public final List<String> spam = new ArrayList<>(List.of("3way"));
    /** The sender addresses, "address" and "displayName" pairs. */
    public final List<String[]> addresses = new ArrayList<>();
    /** The sender addresses the user has switched PGP on for (in webmail), lower-case. */
    public final Set<String> pgpEnabled = ConcurrentHashMap.newKeySet();
    public long maxMailCount = 10000, maxSizeBytes = 1L << 30, maxMailSizeBytes = 20L << 20;
    /** Whether the service refuses a new display name (answered 500, the name kept). */
    public volatile boolean refuseRenames;

    public MailAccountInfoServer(Mailbox mailbox) {
        this.mailbox = mailbox;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            ObjectNode root = JSON.createObjectNode();
            if (auth == null || auth.isEmpty()) {
                send(ex, 401, null);
                return;
            } else if (path.equals("spamsetting")) {
                root.putPOJO("@spam", spam);
            } else if (path.equals("quota")) {
                long size = 0;
                List<Mailbox.Mail> mails = mailbox.allMails();
                for (Mailbox.Mail mail : mails) {
                    size += mail.textBody.length();
                    for (Mailbox.Attachment attachment : mail.attachments) {
                        size += attachment.data.length;
                    }
                }
                root.putObject("send").put("maxMailSizeBytes", maxMailSizeBytes);
                ObjectNode box = root.putObject("mailBox");
                box.putObject("mail").put("currentMailCount", mails.size()).put("maxMailCount", maxMailCount);
                box.putObject("size").put("currentSizeBytes", size).put("maxSizeBytes", maxSizeBytes);
            } else if (path.equals("recipientvalidation") && "POST".equals(ex.getRequestMethod())) {
                for (JsonNode address : JSON.readTree(ex.getRequestBody())) {
                    if (!ADDRESS.matcher(address.asText()).matches()) {
                        root.put(address.asText(), "invalid syntax");
                    }
                }
            } else if (path.startsWith("EmailAddress/") && "PUT".equals(ex.getRequestMethod())) {
                String address = path.substring("EmailAddress/".length());
                String displayName = JSON.readTree(ex.getRequestBody()).path("displayName").asText();
                if (refuseRenames) {
                    send(ex, 500, null);
                    return;
                }
                for (String[] known : addresses) {
                    if (known[0].equalsIgnoreCase(address)) {
                        known[1] = displayName;
                    }
                }
                send(ex, 200, JSON.writeValueAsBytes(root));
                return;
            } else if (path.equals("emailaddresses")) {
                for (String[] address : addresses) {
                    root.withArray("mailaddresslist").addObject().put("address", address[0]).put("displayName", address[1]).put("type", "SENDER").put("state", "ACTIVE").put("pgpEnabled", pgpEnabled.contains(address[0].toLowerCase(Locale.ROOT))).put("entryDate", "2020-01-01T00:00:00Z").put("defaultSenderAddress", address == addresses.get(0)).set("_links", JSON.createObjectNode().set("self", JSON.createObjectNode().put("href", "EmailAddress/" + address[0])));
                }
                root.withArray("mailaddresslist");
            } else {
                send(ex, 404, null);
                return;
            }
            send(ex, 200, JSON.writeValueAsBytes(root));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
