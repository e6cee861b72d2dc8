/*
 * Builds OAuth2 clients from endpoint strings and client credentials that Jackson binds from a
 * JSON object through the annotated constructor. Each client method parses one endpoint into a URI
 * and wraps it with the stored credentials, so the two client methods differ only in which token
 * endpoint they use. The endpoint getters return the bound strings unchanged.
 */
package com.meltarix.portal.android.lib.authenticator.oauth2client;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URI;

import org.dmfs.oauth2.client.BasicOAuth2AuthorizationProvider;
import org.dmfs.oauth2.client.BasicOAuth2Client;
import org.dmfs.oauth2.client.OAuth2AuthorizationProvider;
import org.dmfs.oauth2.client.OAuth2Client;
import org.dmfs.rfc3986.uris.EmptyUri;
import org.dmfs.rfc5545.Duration;

public final class JsonOAuth2ClientFactory implements OAuth2ClientFactory {

    private final String tokenEndpoint;
    private final String legacyTokenEndpoint;
    private final String authorizationEndpoint;
    private final String contextEndpoint;

    private final JsonOAuth2ClientCredentials clientCredentials;

    /**
     * Jackson maps each hyphenated JSON property to one parameter; a property missing from the
     * JSON leaves its field null.
     */
    @JsonCreator
    public JsonOAuth2ClientFactory(
            @JsonProperty("token-endpoint") String tokenEndpoint,
            @JsonProperty("legacy-token-endpoint") String legacyTokenEndpoint,
            @JsonProperty("authorization-endpoint") String authorizationEndpoint,
            @JsonProperty("context-endpoint") String contextEndpoint,
            @JsonProperty("client-credentials") JsonOAuth2ClientCredentials clientCredentials) {
        this.tokenEndpoint = tokenEndpoint;
        this.legacyTokenEndpoint = legacyTokenEndpoint;
        this.authorizationEndpoint = authorizationEndpoint;
        this.contextEndpoint = contextEndpoint;
        this.clientCredentials = clientCredentials;
    }

    @Override
    public OAuth2Client oAuth2Client() {
        // URI.create runs on every call, so a malformed or null endpoint string fails here, not at
        // construction.
        return oAuth2Client(URI.create(tokenEndpoint));
    }

    @Override
    public OAuth2Client legacyTokenOAuth2Client() {
        return oAuth2Client(URI.create(legacyTokenEndpoint));
    }

    @Override
    public String contextEndpoint() {
        return contextEndpoint;
    }

    @Override
    public String tokenEndpoint() {
        return tokenEndpoint;
    }

    @Override
    public String authorizationEndpoint() {
        return authorizationEndpoint;
    }

    @Override
    public JsonOAuth2ClientCredentials getClientCredentials() {
        return clientCredentials;
    }

    private OAuth2Client oAuth2Client(OAuth2AuthorizationProvider oAuth2AuthorizationProvider) {
        // The empty URI fills the client's redirect slot, and every client shares the one
        // credentials object.
        return new BasicOAuth2Client(oAuth2AuthorizationProvider, clientCredentials, EmptyUri.INSTANCE);
    }

    private OAuth2Client oAuth2Client(URI tokenEndpoint) {
        // The authorization endpoint is passed as null, so these clients know only a token
        // endpoint; the authorizationEndpoint field reaches callers only through its getter.
        return oAuth2Client(
                new BasicOAuth2AuthorizationProvider(
                        null, tokenEndpoint, new Duration(1, 0, 1, 0, 0)));
    }
}
