/*
 * Stand-in for the contracts service's smart actions (the "SIDContracts" smartActionsURI of the account's discovery
 * document, http://localhost:8080/sidcontracts/): not part of the app. Written from the app's
 * SmartActionServiceRestInterface and the response it reads (SmartActionsResponse, Content, ContractInfo):
 *   GET smartactions/<mail id>?enforceDemoResponse (Accept-Language)   the actions the service offers for one mail
 * It reads the mail from the mail stand-in's Mailbox: a mail of the "contracts" category gets the first web link of its
 * body as its next best action ("view contract"), with the contract info of its category and its sender's domain; a
 * newsletter gets its http(s) unsubscribe URI as its next best action; other mails get none. Texts are German for the
 * language "de", else English. A demo answer (enforceDemoResponse) is not served. An unknown mail is 404. Every
 * request needs an accepted Authorization header (else 401).
 */
package standin.sidcontracts;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.StandInHost;
import standin.mailrest.Mailbox;

public final class SmartActionsServer implements HttpHandler {

    /** Mount prefix: the discovery document's SIDContracts smartActionsURI is http://localhost:8080/sidcontracts/. */
    public static final String PREFIX = "/sidcontracts/";

    private static final ObjectMapper JSON = new ObjectMapper();
    /** A web link of a body: an href of the HTML body or a bare URL of the text. */
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>]+");

    private final Mailbox mailbox;
    /** Decides whether an Authorization header value is accepted; by default any non-empty one is. */
    public volatile Predicate<String> authorization = value -> value != null && !value.isEmpty();

    public SmartActionsServer(Mailbox mailbox) {
        this.mailbox = mailbox;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            if (!authorization.test(ex.getRequestHeaders().getFirst("Authorization"))) {
                StandInHost.send(ex, 401, null, null);
                return;
            }
            if (!"GET".equals(ex.getRequestMethod()) || !path.startsWith("smartactions/")) {
                StandInHost.send(ex, 404, null, null);
                return;
            }
            Mailbox.Mail mail = mailbox.mail(path.substring("smartactions/".length()));
            if (mail == null) {
                StandInHost.send(ex, 404, null, null);
                return;
            }
            boolean german = "de".equals(ex.getRequestHeaders().getFirst("Accept-Language"));
            ObjectNode root = JSON.createObjectNode();
            ArrayNode content = root.putArray("content");
            root.putNull("contractInfo");
            if ("contracts".equals(mail.category)) {
                String domain = mail.from == null ? "" : mail.from.replaceAll(".*@([^>\\s]*).*", "$1").toLowerCase(Locale.ROOT);
                root.putObject("contractInfo").put("category", "contracts").put("subCategory", domain);
                Matcher link = LINK.matcher(mail.html());
                if (link.find()) {
                    action(content, "view_contract", german ? "Vertrag ansehen" : "View contract",
                            link.group().replace("&amp;", "&"), "contract");
                }
            } else if ("newsletter".equals(mail.category) && mail.newsletterUnsubscribeUri != null
                    && LINK.matcher(mail.newsletterUnsubscribeUri).matches()) {
                action(content, "unsubscribe", german ? "Abmelden" : "Unsubscribe", mail.newsletterUnsubscribeUri, "newsletter");
            }
            StandInHost.send(ex, 200, "application/json", JSON.writeValueAsString(root));
        } finally {
            ex.close();
        }
    }

    /** Adds the mail's next best action (the one the app shows), its link's host as the feature detail. */
    private static void action(ArrayNode content, String key, String text, String url, String feature) {
        ObjectNode action = content.addObject();
        action.put("actionKey", key).put("actionText", text).put("url", url).putNull("mediaCode")
                .put("displayType", "next_best").put("trackingFeature", feature).putNull("icon")
                .put("featureDetail", url.replaceFirst("https?://([^/?#:]*).*", "$1"));
    }
}
