/*
 * Stands in for the account's discovery service: the mobile context (the app's "PAC"), the JSON document that names
 * the account's service URLs and the OAuth2 scopes they take ("at-hint" of a service, resolved through "at-scopes").
 * The app fetches it from the context-endpoint of its OAuth2 client configuration plus R.string.mobile_context_path
 * (MobileContextProvider, MobileContextInterface), with an access token of the scope "context". Written from the
 * app's parser (MobileContextParser, MobileContext and its services/* classes, PersonalAgentContext). Every service
 * points at this host: http://localhost:8080/<service name lower-case>/, "mailInfo" at the mail REST stand-in,
 * "UserIdObfuscation" at its stand-in and "NetId" at http://127.0.0.1:8080/netid/. A user's paid mail status
 * ("paymail", "showAdvertising"): free, with advertising, until a test's own call says the user pays.
 */
package standin.discovery;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import standin.StandInHost;
import standin.oauth2.OAuth2Server;
import standin.postavise.PostAviseServer;
import standin.useridobfuscation.UserIdObfuscationServer;

public final class MobileContextServer implements HttpHandler {
    public static final String PREFIX = "/mobilecontext/";
    /** The scope of the token that reads the document (MobileContextProvider.SCOPE). */
    public static final String CONTEXT_SCOPE = "context";

    /** Services that carry a base and a service URI and an at-hint, by their key in the document. */
    private static final String[] SERVICES = {
        "mailAccountInfo", "MailPush", "NewsPush", "CloudPush", "Securitynotifications", "News", "RestFS",
        "Interception", "PGP", "PGPDirectory", "PermissionCenter", "TrackAndTraceV3", "UpdateConfigForAllInOneApp",
        "Magazine", "Energy", "Orders", "Newsletter", "APM", "PostAnnouncement", "Traco", "OpenOfficeViewer",
        "SmAdi", "ECommerce", "Tracking", "IAPFS", "DomainService", "SmartDrive", "PhotoAlbum"
    };

    private final OAuth2Server oauth2;
    /** Extra or replaced entries of the document, as raw JSON values by key (set by a test or another stand-in). */
    private final Map<String, String> overrides = new ConcurrentHashMap<>();
    /** The users who pay for their mail (lower-case). */
    private final Set<String> paying = ConcurrentHashMap.newKeySet();
    /** The services the document marks active (e.g. the smart inbox categories "Orders" and "SocialMedia"). */
    private final Set<String> active = ConcurrentHashMap.newKeySet();

    public MobileContextServer(OAuth2Server oauth2) {
        this.oauth2 = oauth2;
    }

    /** Sets the entry {@code key} of the document to the JSON value {@code json}. */
    public MobileContextServer put(String key, String json) {
        overrides.put(key, json);
        return this;
    }

    /** The user pays for the mail product from now on (a test's own call only): no advertising. */
    public MobileContextServer payMail(String user) {
        paying.add(user.toLowerCase(Locale.ROOT));
        return this;
    }

    /** The document marks {@code service} active for every user from now on (a test's own call only). */
    public MobileContextServer activate(String service) {
        active.add(service);
        return this;
    }

    /** The scope the document gives a service (its at-hint resolves to it). */
    public static String scopeOf(String service) {
        return "scope_" + service.toLowerCase();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            if (!"GET".equals(ex.getRequestMethod()) || !(path.startsWith("MobileMailContext") || path.startsWith("MobileCloudStorageContext"))) {
                send(ex, 404, null);
                return;
            }
            String user = oauth2.userOf(ex.getRequestHeaders().getFirst("Authorization"), CONTEXT_SCOPE);
            if (user == null) {
                send(ex, 401, null);
                return;
            }
            send(ex, 200, document(user));
        } finally {
            ex.close();
        }
    }

    /** The document of the user: every service with its URLs on this host. */
    public String document(String user) {
        Map<String, String> doc = new LinkedHashMap<>();
        Map<String, String> scopes = new LinkedHashMap<>();
        scopes.put(CONTEXT_SCOPE, CONTEXT_SCOPE);
        boolean pays = paying.contains(user.toLowerCase(Locale.ROOT));
        doc.put("paymail", String.valueOf(pays));
        doc.put("showAdvertising", q(String.valueOf(!pays)));
        String mail = "mailInfo";
        doc.put(mail, "{\"baseURI\":" + q(StandInHost.url("/mailrest/")) + ",\"batchUpdateURI\":" + q(StandInHost.url("/mailrest/"))
                + ",\"mailSubmissionURI\":" + q(StandInHost.url("/mailrest/")) + ",\"at-hint\":" + q(mail) + "}");
        scopes.put(mail, scopeOf(mail));
        for (String service : SERVICES) {
            String url = q(StandInHost.url("/" + service.toLowerCase() + "/"));
            doc.put(service, "{\"baseURI\":" + url + ",\"serviceURI\":" + url + ",\"at-hint\":" + q(service)
                    + ",\"isActive\":" + q(String.valueOf(active.contains(service))) + ("PGP".equals(service) ? ",\"pgpAccountId\":" + q(user) : "") + "}");
            scopes.put(service, scopeOf(service));
        }
        // the Post-Avis service: the user's state at its base, its page (webAppURI) beside it
        String postAvise = StandInHost.url(PostAviseServer.PREFIX);
        doc.put("PostAnnouncement", "{\"baseURI\":" + q(postAvise) + ",\"webAppURI\":" + q(postAvise + PostAviseServer.WEB_APP)
                + ",\"at-hint\":" + q("PostAnnouncement") + "}");
        String obfuscation = q(StandInHost.url(UserIdObfuscationServer.PREFIX));
        doc.put("UserIdObfuscation", "{\"baseURI\":" + obfuscation + ",\"baseURIGooglePlay\":" + obfuscation + ",\"at-hint\":"
                + q("UserIdObfuscation") + "}");
        scopes.put("UserIdObfuscation", scopeOf("UserIdObfuscation"));
        doc.put("contactInfo", "{\"addressbookURI\":" + q(StandInHost.url("/addressbook/" + user + "/")) + ",\"suggestBaseURI\":"
                + q(StandInHost.url("/suggest/")) + ",\"at-hint\":" + q("contactInfo") + "}");
        scopes.put("contactInfo", scopeOf("contactInfo"));
        doc.put("MobSI", "{\"at-hint\":" + q("MobSI") + ",\"UserData\":{\"accountId\":" + q(StandInHost.url("/mobsi/accountId")) + ",\"email\":" + q(user) + "}}");
        scopes.put("MobSI", scopeOf("MobSI"));
        doc.put("EmigService", "{\"emigTrustClassificationURI\":" + q(StandInHost.url("/emigservice/classification/"))
                + ",\"domainsTopTrustedURI\":" + q(StandInHost.url("/emigservice/toptrusted/")) + "}");
        doc.put("TrustedDialog", "{\"siegelLogo\":" + q(StandInHost.url("/trusteddialog/siegel.png")) + ",\"brandLogo\":"
                + q(StandInHost.url("/trusteddialog/brand.png")) + "}");
        doc.put("PermissionPlayoutPlatform", "{\"landingURI\":" + q(StandInHost.url("/permissionplayoutplatform/")) + ",\"at-hint\":"
                + q("PermissionPlayoutPlatform") + "}");
        scopes.put("PermissionPlayoutPlatform", scopeOf("PermissionPlayoutPlatform"));
        doc.put("Sharing", "{\"sharingURI\":" + q(StandInHost.url("/sharing/")) + "}");
        doc.put("SIDContracts", "{\"smartActionsURI\":" + q(StandInHost.url("/sidcontracts/")) + ",\"at-hint\":" + q("SIDContracts") + "}");
        scopes.put("SIDContracts", scopeOf("SIDContracts"));
        // netID by the loopback address: the app takes only a follow URL that Patterns.WEB_URL
        // matches, and "localhost" (a host without a dot) it does not
        String netId = "http://127.0.0.1:" + StandInHost.PORT + "/netid/";
        doc.put("NetId", "{\"sharedLoginURI\":" + q(netId + "sharedlogin/") + ",\"followURI\":"
                + q(netId + "follow/") + ",\"clientInfoURI\":" + q(netId + "clientinfo/")
                + ",\"at-hint\":" + q("NetId") + "}");
        scopes.put("NetId", scopeOf("NetId"));
        doc.put("SocialMedia", "{\"isActive\":" + q(String.valueOf(active.contains("SocialMedia"))) + "}");
        doc.put("UserConfirmationService", "{\"answersURI\":" + q(StandInHost.url("/userconfirmationservice/answers/"))
                + ",\"confirmationProcessMetadataURI\":" + q(StandInHost.url("/userconfirmationservice/metadata/"))
                + ",\"confirmationProcessesURI\":" + q(StandInHost.url("/userconfirmationservice/processes/")) + "}");
        doc.put("UserManagement", "{\"passwordChangeURI\":" + q(StandInHost.url("/usermanagement/password/"))
                + ",\"passwordChangeServiceId\":" + q("mailapp") + "}");
        doc.put("AccountDeletion", "{\"accountDeletionURI\":" + q(StandInHost.url("/accountdeletion/"))
                + ",\"accountDeletionServiceId\":" + q("mailapp") + "}");
        doc.putAll(overrides);
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> e : doc.entrySet()) {
            json.append(q(e.getKey())).append(':').append(e.getValue()).append(',');
        }
        json.append("\"at-scopes\":{");
        boolean first = true;
        for (Map.Entry<String, String> e : scopes.entrySet()) {
            if (!first) json.append(',');
            first = false;
            json.append(q(e.getKey())).append(':').append(q(e.getValue()));
        }
        return json.append("}}").toString();
    }

    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        if (json != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        }
    }
}
