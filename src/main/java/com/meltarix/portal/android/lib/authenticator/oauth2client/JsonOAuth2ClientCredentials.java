package com.meltarix.portal.android.lib.authenticator.oauth2client;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.oauth2.client.BasicOAuth2ClientCredentials;
import org.dmfs.oauth2.client.OAuth2ClientCredentials;

/**
 * The app's OAuth2 client id and secret, read by Jackson from the client configuration; token
 * requests carry them as HTTP basic authentication.
 */
public final class JsonOAuth2ClientCredentials implements OAuth2ClientCredentials {

    private final BasicOAuth2ClientCredentials credentials;

    @JsonCreator
    public JsonOAuth2ClientCredentials(@JsonProperty("client-id") String clientId,
                                       @JsonProperty("client-secret") String clientSecret) {
        this.credentials = new BasicOAuth2ClientCredentials(clientId, clientSecret);
    }

    @Override
    public <T> HttpRequest<T> authenticatedRequest(HttpRequest<T> request) {
        return credentials.authenticatedRequest(request);
    }

    @Override
    public String clientId() {
        return credentials.clientId();
    }
}
