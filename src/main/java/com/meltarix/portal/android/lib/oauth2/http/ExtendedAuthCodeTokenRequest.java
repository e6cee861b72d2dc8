/*
 * Builds the form body of an authorization-code token request with a PKCE code verifier and a
 * client id, as an AbstractAccessTokenRequest for the dmfs OAuth2 client.
 */
package com.meltarix.portal.android.lib.oauth2.http;

import org.dmfs.httpessentials.entities.XWwwFormUrlEncodedEntity;
import org.dmfs.jems.pair.Pair;
import org.dmfs.jems2.iterable.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.oauth2.client.OAuth2Scope;
import org.dmfs.oauth2.client.http.requests.AbstractAccessTokenRequest;
import org.dmfs.oauth2.client.http.requests.parameters.AuthCodeParam;
import org.dmfs.oauth2.client.http.requests.parameters.CodeVerifierParam;
import org.dmfs.oauth2.client.http.requests.parameters.GrantTypeParam;
import org.dmfs.oauth2.client.http.requests.parameters.OptionalScopeParam;
import org.dmfs.oauth2.client.http.requests.parameters.RedirectUriParam;
import org.dmfs.rfc3986.encoding.Precoded;
import org.dmfs.rfc3986.uris.LazyUri;

/**
 * An AccessTokenRequest using Authorization Code Flow.
 */
public final class ExtendedAuthCodeTokenRequest extends AbstractAccessTokenRequest {
    /**
     * redirectUri is wrapped as Precoded, so it must already be percent-encoded in the same form
     * that was sent in the authorization request. LazyUri parses it only when it is first used.
     */
    public ExtendedAuthCodeTokenRequest(String authCode, String redirectUri, OAuth2Scope scope, String codeVerifier, String clientId) {
        // The body is form-encoded in UTF-8. The five fixed pairs come first in this order, and
        // the scope pair is added only when OptionalScopeParam holds a value, because
        // PresentValues drops absent ones.
        super(scope, new XWwwFormUrlEncodedEntity(
                new Joined<Pair<CharSequence, CharSequence>>(
                        new Seq<>(
                                new GrantTypeParam("authorization_code"),
                                new AuthCodeParam(authCode),
                                new RedirectUriParam(new LazyUri(new Precoded(redirectUri))),
                                new ClientIdParam(clientId),
                                new CodeVerifierParam(codeVerifier)
                        ),
                        new PresentValues<>(
                                new OptionalScopeParam(scope)
                        )
                ),
                "UTF-8"
        ));
    }
}
