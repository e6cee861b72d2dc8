package com.meltarix.davsync.syncservice.setup;

import android.os.Parcelable;

import java.net.URI;

/**
 * An AuthorityConfig describes an authority, its permissions, a base URI and an OAuth2 scope.
 */
public interface AuthorityConfig extends Parcelable
{
    /**
     * Whether the authority takes part in sync at all; every implementation shown returns true.
     */
    boolean syncable();

    /**
     * Whether this AuthorityConfig supports OAuth2.
     *
     * @return Returns true if OAuth2 is supported, false otherwise.
     */
    boolean supportsOAuth2();

    String authority();

    String[] permissions();

    /**
     * Base URI of the service; implementations without a fixed base URI may throw instead of
     * returning.
     */
    URI uri();

    String scope();
}
