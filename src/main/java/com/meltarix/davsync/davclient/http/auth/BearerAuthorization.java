package com.meltarix.davsync.davclient.http.auth;

import org.dmfs.httpessentials.executors.authorizing.Authorization;
import org.dmfs.httpessentials.types.SafeToken;
import org.dmfs.httpessentials.types.Token;
import org.dmfs.iterables.EmptyIterable;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.pair.Pair;

/**
 * A bearer auth, meaning token is added as header with
 *
 * Authorization: Bearer token
 */
public final class BearerAuthorization implements Authorization
{
    private final String bearerToken;
    /**
     * The scheme is constant, so one instance is shared by all authorizations.
     */
    private static final SafeToken BEARER_SCHEME_TOKEN = new SafeToken("Bearer");

    /**
     *
     * @param token
     *         The token to set in the Authorization header.
     */
    BearerAuthorization(String token)
    {
        this.bearerToken = token;
    }

    @Override
    public Token scheme()
    {
        return BEARER_SCHEME_TOKEN;
    }


    @Override
    public Optional<CharSequence> token()
    {
        // The token is always present, so the header reads exactly "Bearer <token>". A null token
        // is not checked here.
        return new Present<>(bearerToken);
    }


    @Override
    public Iterable<Pair<Token, CharSequence>> parameters()
    {
        // Bearer sends only the token, so the header carries no auth parameters.
        return EmptyIterable.instance();
    }
}
