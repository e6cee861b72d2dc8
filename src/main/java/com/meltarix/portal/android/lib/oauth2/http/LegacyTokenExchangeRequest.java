/*
 * Builds the form body that exchanges a legacy token for an OAuth2 access token, sending the
 * token, its type and the device name.
 */
package com.meltarix.portal.android.lib.oauth2.http;

import org.dmfs.httpessentials.entities.XWwwFormUrlEncodedEntity;
import org.dmfs.jems.pair.Pair;
import org.dmfs.jems2.iterable.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.oauth2.client.OAuth2Scope;
import org.dmfs.oauth2.client.http.requests.AbstractAccessTokenRequest;
import org.dmfs.oauth2.client.http.requests.parameters.OptionalScopeParam;

/**
 * Extension of AccessTokenRequest to support the legacy token exchange.
 */
public final class LegacyTokenExchangeRequest extends AbstractAccessTokenRequest {
    /**
     * OAuth2Authenticator.loginWithLegacyToken passes "mobile" as tokenType and requests no scope.
     */
    public LegacyTokenExchangeRequest(String tokenType, String token, OAuth2Scope scope, String deviceNameMarshaledValue) {
        // The three fixed pairs go first, in this order, and the scope pair follows only when one
        // is present. The whole body is form-encoded in UTF-8.
        super(scope, new XWwwFormUrlEncodedEntity(
                new Joined<Pair<CharSequence, CharSequence>>(
                        new Seq<>(
                                new LegacyTokenParam(token),
                                new LegacyTokenTypeParam(tokenType),
                                new DeviceNameParam(deviceNameMarshaledValue)
                        ),
                        new PresentValues<>(
                                new OptionalScopeParam(scope)
                        )
                ),
                "UTF-8"
        ));
    }
}
