package com.meltarix.portal.android.lib.authenticator.oauth2client;

import android.content.res.Resources;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.meltarix.android.loginlogic.R;
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore;

import java.io.InputStream;
import java.util.Map;

/**
 * Reads the OAuth2 client configuration of a brand (endpoints and client credentials) from the
 * raw resource "oauth2", a JSON object keyed by brand.
 */
public final class JsonOAuth2ClientFactoryFactory {

    private final OAuthCredentialStore credentialStore;
    private final Resources resources;

    public JsonOAuth2ClientFactoryFactory(OAuthCredentialStore credentialStore, Resources resources) {
        this.credentialStore = credentialStore;
        this.resources = resources;
    }

    /**
     * @throws IllegalArgumentException when the configuration has no client of the brand
     * @throws RuntimeException when the configuration can't be read
     */
    public OAuth2ClientFactory oAuth2ClientFactory(String brand) {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        Map<String, JsonOAuth2ClientFactory> clients;
        try (InputStream is = resources.openRawResource(R.raw.oauth2)) {
            clients = objectMapper.readValue(is, new TypeReference<Map<String, JsonOAuth2ClientFactory>>() { });
        } catch (Exception e) {
            throw new RuntimeException(String.format("Can't read the OAuth2 client config for brand '%s'.", brand), e);
        }
        JsonOAuth2ClientFactory factory = clients.get(brand);
        if (factory == null) {
            throw new IllegalArgumentException(String.format("No OAuth2 client configured for brand '%s'.", brand));
        }
        return factory;
    }
}
