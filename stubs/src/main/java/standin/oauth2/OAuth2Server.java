/*
 * Stands in for the OAuth2 authorization server of the mail accounts (the endpoints the app's raw/oauth2 client
 * configuration names): the authorization endpoint of the code grant with PKCE (S256), the token endpoint (code
 * exchange, refresh grant, password grant; DELETE revokes a refresh token) and the check of the access tokens it
 * issued, for the other stand-ins. Written from the app's requests (OAuth2Authenticator, ExtendedAuthCodeTokenRequest,
 * the dmfs token requests, OAuth2LoginController.deleteToken) and the answers they read (access_token, token_type,
 * expires_in, refresh_token, scope; error and error_description on refusal).
 */
package standin.oauth2;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import standin.StandInHost;

public final class OAuth2Server implements HttpHandler {
    public static final String PREFIX = "/oauth2/";
    /** The client the app's configuration names (raw/oauth2: client-credentials). */
    public static final String CLIENT_ID = "mailapp";
    public static final String CLIENT_SECRET = "mailapp-secret";
    public static final long EXPIRES_IN_SECONDS = 3600;

    private static final class Grant {
        final String user, redirectUri, challenge;
        boolean used;
        Grant(String user, String redirectUri, String challenge) {
            this.user = user; this.redirectUri = redirectUri; this.challenge = challenge;
        }
    }

    private static final class Token {
        final String user, scope;
        final long expiresAt;
        Token(String user, String scope, long expiresAt) { this.user = user; this.scope = scope; this.expiresAt = expiresAt; }
    }

    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Set<String> locked = ConcurrentHashMap.newKeySet();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Token> accessTokens = new ConcurrentHashMap<>();

    /** An account the server knows (the login page would check its password). */
    public OAuth2Server addUser(String email, String password) {
        passwords.put(email.toLowerCase(), password);
        return this;
    }

    public void lock(String email) { locked.add(email.toLowerCase()); }

    /** Revokes every refresh and access token of the user (e.g. a password change elsewhere). */
    public void revokeAll(String email) {
        String user = email.toLowerCase();
        refreshTokens.values().removeIf(user::equals);
        accessTokens.values().removeIf(t -> t.user.equals(user));
    }

    /** Ends the access tokens of the user (as their expiry would); refresh tokens stay valid. */
    public void expireAccessTokens(String email) {
        String user = email.toLowerCase();
        accessTokens.values().removeIf(t -> t.user.equals(user));
    }

    public int refreshTokenCount(String email) {
        String user = email.toLowerCase();
        return (int) refreshTokens.values().stream().filter(user::equals).count();
    }

    /** The user of a valid "Bearer <token>" header of the scope (any scope when null), else null. */
    public String userOf(String authorization, String scope) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Token t = accessTokens.get(authorization.substring(7).trim());
        if (t == null || t.expiresAt < System.currentTimeMillis()) return null;
        if (scope != null && !t.scope.equals(scope)) return null;
        return t.user;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            String method = ex.getRequestMethod();
            if ("authorize".equals(path) && "GET".equals(method)) {
                authorize(ex);
            } else if ("token".equals(path) && "POST".equals(method)) {
                token(ex);
            } else if ("token".equals(path) && "DELETE".equals(method)) {
                String refresh = ex.getRequestHeaders().getFirst("refresh_token");
                if (refresh != null) refreshTokens.remove(refresh);
                send(ex, 204, null);
            } else {
                send(ex, 404, null);
            }
        } finally {
            ex.close();
        }
    }

    private void authorize(HttpExchange ex) throws IOException {
        Map<String, String> q = StandInHost.parameters(ex.getRequestURI().getRawQuery());
        String redirect = q.get("redirect_uri");
        if (!CLIENT_ID.equals(q.get("client_id")) || redirect == null) {
            send(ex, 400, "{\"error\":\"invalid_client\"}");
            return;
        }
        String state = q.get("state");
        String user = q.getOrDefault("login_hint", "").toLowerCase();
        String error = null;
        if (!"code".equals(q.get("response_type")) || !"S256".equals(q.get("code_challenge_method"))
                || q.get("code_challenge") == null) {
            error = "invalid_request";
        } else if (!passwords.containsKey(user) || locked.contains(user)) {
            error = "access_denied";
        }
        StringBuilder location = new StringBuilder(redirect).append(redirect.contains("?") ? '&' : '?');
        if (error == null) {
            String code = UUID.randomUUID().toString();
            codes.put(code, new Grant(user, redirect, q.get("code_challenge")));
            location.append("code=").append(enc(code));
        } else {
            location.append("error=").append(error);
        }
        if (state != null) location.append("&state=").append(enc(state));
        ex.getResponseHeaders().set("Location", location.toString());
        send(ex, 302, null);
    }

    private void token(HttpExchange ex) throws IOException {
        if (!clientAuthenticated(ex.getRequestHeaders().getFirst("Authorization"))) {
            send(ex, 401, "{\"error\":\"invalid_client\"}");
            return;
        }
        Map<String, String> f = StandInHost.form(ex);
        String grantType = f.get("grant_type");
        String scope = f.getOrDefault("scope", "");
        String user;
        String refresh = null;
        if ("authorization_code".equals(grantType)) {
            Grant g = f.get("code") == null ? null : codes.remove(f.get("code"));
            if (g == null || !g.redirectUri.equals(f.get("redirect_uri"))
                    || !g.challenge.equals(s256(f.getOrDefault("code_verifier", "")))) {
                error(ex, "invalid_grant", "Perm.INVALID_CODE");
                return;
            }
            user = g.user;
            refresh = issueRefresh(user);
        } else if ("refresh_token".equals(grantType)) {
            user = refreshTokens.get(f.getOrDefault("refresh_token", ""));
            if (user == null) {
                error(ex, "invalid_grant", "Perm.TOKEN_REVOKED");
                return;
            }
        } else if ("password".equals(grantType)) {
            user = f.getOrDefault("username", "").toLowerCase();
            if (!f.getOrDefault("password", "").equals(passwords.get(user))) {
                error(ex, "invalid_grant", "Perm.ACCOUNT_NOT_FOUND_OR_PASSWORD_WRONG");
                return;
            }
            refresh = issueRefresh(user);
        } else {
            error(ex, "unsupported_grant_type", null);
            return;
        }
        if (locked.contains(user)) {
            refreshTokens.values().removeIf(user::equals);
            error(ex, "invalid_grant", "Perm.ACCOUNT_LOCKED");
            return;
        }
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, new Token(user, scope, System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", access);
        answer.put("token_type", "Bearer");
        answer.put("expires_in", EXPIRES_IN_SECONDS);
        if (refresh != null) answer.put("refresh_token", refresh);
        answer.put("scope", scope);
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, Object> e : answer.entrySet()) {
            if (json.length() > 1) json.append(',');
            json.append('"').append(e.getKey()).append("\":");
            json.append(e.getValue() instanceof String ? "\"" + e.getValue() + "\"" : e.getValue());
        }
        send(ex, 200, json.append('}').toString());
    }

    private String issueRefresh(String user) {
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, user);
        return refresh;
    }

    private static boolean clientAuthenticated(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return false;
        String pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        return pair.equals(CLIENT_ID + ":" + CLIENT_SECRET);
    }

    private static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange ex, String error, String description) throws IOException {
        send(ex, 400, "{\"error\":\"" + error + "\"" + (description == null ? "" : ",\"error_description\":\"" + description + "\"") + "}");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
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
