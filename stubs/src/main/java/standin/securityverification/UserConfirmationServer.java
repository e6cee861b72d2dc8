/*
 * Stands in for the user confirmation service of security verification (the "UserConfirmationService" entry of the
 * discovery document): the pending confirmation processes of an account (logins from an unknown device waiting for
 * the user's decision), their metadata (time, device, place) and the user's answer (confirm or deny). Written from
 * the app's ClientConfirmationPromptRestInterface, SecurityVerificationRestInterface, UserAnswersRestInterface and
 * their bodies (UnverifiedLoginObligationBody, ConfirmationProcessPayload, ConfirmationProcessMetadataResponse,
 * SecurityVerificationAnswersPayload, UserAnswer). Requests need an access token the OAuth2 stand-in issued.
 */
package standin.securityverification;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import standin.oauth2.OAuth2Server;

public final class UserConfirmationServer implements HttpHandler {
    public static final String PREFIX = "/userconfirmationservice/";

    private static final ObjectMapper JSON = new ObjectMapper();

    /** A login waiting for the user's decision. */
    public static final class Process {
        public final String user, loginTime, loginInfo, loginLocation;
        /** "confirm" or "deny" once the user answered, else null. */
        public volatile String answer;

        Process(String user, String loginTime, String loginInfo, String loginLocation) {
            this.user = user; this.loginTime = loginTime; this.loginInfo = loginInfo; this.loginLocation = loginLocation;
        }
    }

    private final OAuth2Server oauth2;
    private final Map<String, Process> processes = new ConcurrentHashMap<>();

    public UserConfirmationServer(OAuth2Server oauth2) {
        this.oauth2 = oauth2;
    }

    /** A login to the user's account from elsewhere starts a confirmation process; returns its secret. */
    public String unverifiedLogin(String user, String loginTime, String loginInfo, String loginLocation) {
        String secret = UUID.randomUUID().toString();
        processes.put(secret, new Process(user.toLowerCase(), loginTime, loginInfo, loginLocation));
        return secret;
    }

    public Process process(String secret) {
        return processes.get(secret);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String user = oauth2.userOf(ex.getRequestHeaders().getFirst("Authorization"), null);
            if (user == null) {
                send(ex, 401, null);
                return;
            }
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            String method = ex.getRequestMethod();
            if (path.equals("processes/") && method.equals("GET")) {
                ArrayNode list = JSON.createArrayNode();
                processes.forEach((secret, p) -> {
                    if (p.user.equals(user) && p.answer == null) list.addObject().put("confirmationProcessSecret", secret);
                });
                send(ex, 200, list);
                return;
            }
            if (!method.equals("POST") || !(path.equals("metadata/") || path.equals("answers/"))) {
                send(ex, 404, null);
                return;
            }
            JsonNode body = JSON.readTree(ex.getRequestBody());
            Process p = processes.get(body.path("confirmationProcessSecret").asText());
            if (p == null || !p.user.equals(user)) {
                send(ex, 404, null);
                return;
            }
            if (path.equals("metadata/")) {
                ObjectNode answer = JSON.createObjectNode();
                answer.put("loginTime", p.loginTime).put("loginInfo", p.loginInfo).put("loginLocation", p.loginLocation);
                send(ex, 200, answer);
            } else {
                String answer = body.path("userAnswer").asText();
                if (p.answer != null || !(answer.equals("confirm") || answer.equals("deny"))) {
                    send(ex, 409, null);
                    return;
                }
                p.answer = answer;
                send(ex, 200, JSON.createObjectNode());
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, JsonNode json) throws IOException {
        if (json == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        byte[] body = JSON.writeValueAsBytes(json);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
