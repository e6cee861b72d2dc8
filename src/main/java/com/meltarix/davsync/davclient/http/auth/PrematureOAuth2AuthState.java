/*
 * Sends an OAuth2 bearer token before any challenge has arrived, and on a challenge retries with a
 * fresh token before giving up to the wrapped fallback state. authorization() builds the Bearer
 * header from the store's current token each time it is called. withChallenges invalidates that
 * token and fetches a new one; if one is present it returns a DelegatingFallbackAuthState that
 * carries it, otherwise it asks the fallback directly. A challenge on that returned state goes
 * straight to the fallback without another invalidation.
 */
package com.meltarix.davsync.davclient.http.auth;

import java.net.URI;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.exceptions.UnauthorizedException;
import org.dmfs.httpessentials.executors.authorizing.AuthInfo;
import org.dmfs.httpessentials.executors.authorizing.AuthScope;
import org.dmfs.httpessentials.executors.authorizing.AuthState;
import org.dmfs.httpessentials.executors.authorizing.AuthStrategy;
import org.dmfs.httpessentials.executors.authorizing.Authorization;
import org.dmfs.httpessentials.executors.authorizing.Challenge;
import org.dmfs.httpessentials.executors.authorizing.authscopes.UriScope;
import org.dmfs.jems.fragile.Fragile;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.SinglePresent;
import org.dmfs.jems.optional.decorators.Frozen;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.single.adapters.Unchecked;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.oauth2.client.OAuth2AccessToken;

/**
 * An AuthState that initially assume a valid auth token, and then falls back to the given auth state if that token turns out to be invalid.
 *
 */
public final class PrematureOAuth2AuthState implements AuthState
{

    private final InvalidatingCredentialsStore<OAuth2AccessToken> credentialsStore;
    private final URI uri;
    /**
     * Receives the challenges once the token-based attempt is used up.
     */
    private final AuthState fallback;


    /**
     * Create a PrematureOAuth2AuthState.
     *
     * @param fallback
     *         A {@link AuthState} to use once the OAuth2 token turns out to be invalid.
     */
    public PrematureOAuth2AuthState(InvalidatingCredentialsStore<OAuth2AccessToken> credentialsStore, URI uri, AuthState fallback)
    {
        this.credentialsStore = credentialsStore;
        this.uri = uri;
        this.fallback = fallback;
    }


    @Override
    public AuthState withChallenges(Iterable<Challenge> authenticateChallenges) throws UnauthorizedException
    {
        // The request URI serves as the auth scope for both the invalidated and the refetched
        // token.
        AuthScope authScope = new UriScope(uri);
        // Both outcomes are wrapped as Fragile so fallback.withChallenges, which may throw
        // UnauthorizedException, runs only when no token is present; the final value() runs the
        // chosen Fragile and lets that exception propagate. The explicit cast on the fallback
        // lambda fixes its target type.
        return new Backed<Fragile<AuthState, UnauthorizedException>>(
                new Mapped<OAuth2AccessToken, Fragile<AuthState, UnauthorizedException>>(
                        (token) -> () -> new DelegatingFallbackAuthState(this, token, fallback),
                        new Frozen<>(
                                new MapCollapsed<>(
                                        credentials ->
                                        {
                                            // Frozen caches the collapsed result, so this
                                            // invalidate-and-refetch step runs once even if the
                                            // Optional is queried more than once.
                                            credentialsStore.invalidate(credentials);
                                            return credentialsStore.credentials(authScope);
                                        },
                                        credentialsStore.credentials(authScope)
                                )
                        )
                ),
                (Fragile<AuthState, UnauthorizedException>) () -> fallback.withChallenges(authenticateChallenges)).value().value();
    }


    @Override
    public Optional<Authorization> authorization()
    {
        // Mapped keeps absence: with no stored token no Authorization is given. Unchecked turns a
        // checked exception from accessToken() into an unchecked one, since the mapping function
        // cannot throw checked exceptions.
        return new Mapped<>(
                (token) ->
                        new Unchecked<Authorization, Exception>(() ->
                                new BearerAuthorization(token.accessToken().toString())).value(),
                credentialsStore.credentials(new UriScope(uri)));
    }


    /**
     * The returned strategy ignores method, URI and incoming state and hands back this same
     * instance, so later requests keep sending the token up front.
     */
    @Override
    public AuthStrategy prematureAuthStrategy(Optional<AuthInfo> credentials)
    {
        // already premature
        return (HttpMethod method, URI requestUri, AuthState authState) ->
                PrematureOAuth2AuthState.this;
    }

    /**
     * An AuthState that authorizes with the given token and hands any challenges to the fallback.
     */
    private static final class DelegatingFallbackAuthState implements AuthState
    {
        /**
         * The originating premature state, consulted only for prematureAuthStrategy.
         */
        private final AuthState delegate;
        private final OAuth2AccessToken token;
        /**
         * Receives every challenge to this state.
         */
        private final AuthState fallback;


        DelegatingFallbackAuthState(AuthState delegate, OAuth2AccessToken token, AuthState fallback)
        {
            this.delegate = delegate;
            this.token = token;
            this.fallback = fallback;
        }


        @Override
        public AuthState withChallenges(Iterable<Challenge> challenges) throws UnauthorizedException
        {
            // No second invalidation here: a challenge after the refreshed token was tried goes to
            // the fallback.
            return fallback.withChallenges(challenges);
        }


        @Override
        public Optional<Authorization> authorization()
        {
            // Uses the token captured in withChallenges instead of asking the store again, so the
            // refreshed token is the one sent.
            return new SinglePresent<>(new Unchecked<>(() -> new BearerAuthorization(token.accessToken().toString())));
        }


        @Override
        public AuthStrategy prematureAuthStrategy(Optional<AuthInfo> credentials)
        {
            // Delegates back to the premature state, whose strategy returns that state, so later
            // requests start again from the store's token.
            return delegate.prematureAuthStrategy(credentials);
        }
    }
}
