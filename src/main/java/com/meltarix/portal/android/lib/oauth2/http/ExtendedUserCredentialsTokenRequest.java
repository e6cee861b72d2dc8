/*
 * Builds the form body of a password-grant token request that also carries a device name, as an
 * AbstractAccessTokenRequest.
 */
package com.meltarix.portal.android.lib.oauth2.http;

import org.dmfs.httpessentials.entities.XWwwFormUrlEncodedEntity;
import org.dmfs.jems.pair.Pair;
import org.dmfs.jems2.iterable.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.oauth2.client.OAuth2Scope;
import org.dmfs.oauth2.client.http.requests.AbstractAccessTokenRequest;
import org.dmfs.oauth2.client.http.requests.parameters.GrantTypeParam;
import org.dmfs.oauth2.client.http.requests.parameters.OptionalScopeParam;
import org.dmfs.oauth2.client.http.requests.parameters.PasswordParam;
import org.dmfs.oauth2.client.http.requests.parameters.UsernameParam;

/**
 * An AccessTokenRequest using User Credentials Flow.
 */
public final class ExtendedUserCredentialsTokenRequest extends AbstractAccessTokenRequest {
    /**
     * deviceNameMarshaled goes to DeviceNameParam without change; OAuth2Authenticator supplies it
     * as manufacturer and model.
     */
    public ExtendedUserCredentialsTokenRequest(String username, String password,
                                               OAuth2Scope scope, String deviceNameMarshaled) {
        // Sends grant_type=password, the username, the password and the device name in that order,
        // form-encoded in UTF-8. A scope pair is added only when the scope yields a value. The
        // credentials travel in the request body, not in the URL.
        super(scope, new XWwwFormUrlEncodedEntity(
                new Joined<Pair<CharSequence, CharSequence>>(
                        new Seq<>(
                                new GrantTypeParam("password"),
                                new UsernameParam(username),
                                new PasswordParam(password),
                                new DeviceNameParam(deviceNameMarshaled)
                        ),
                        new PresentValues<>(
                                new OptionalScopeParam(scope)
                        )
                ),
                "UTF-8"
        ));
    }
}
