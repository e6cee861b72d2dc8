/*
 * Supplies OAuth2 clients for a current and a legacy token endpoint, plus the raw endpoint strings
 * and client credentials.
 */
package com.meltarix.portal.android.lib.authenticator.oauth2client;

import org.dmfs.oauth2.client.OAuth2Client;

public interface OAuth2ClientFactory {

    OAuth2Client oAuth2Client();

    OAuth2Client legacyTokenOAuth2Client();

    String contextEndpoint();

    String tokenEndpoint();

    String authorizationEndpoint();

    JsonOAuth2ClientCredentials getClientCredentials();
}
