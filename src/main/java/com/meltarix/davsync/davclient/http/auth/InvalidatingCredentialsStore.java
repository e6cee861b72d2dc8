package com.meltarix.davsync.davclient.http.auth;

import org.dmfs.httpessentials.executors.authorizing.CredentialsStore;

/**
 * A {@link CredentialsStore} that can be told that given credentials were rejected, so it hands out fresh ones next
 * time.
 */
public interface InvalidatingCredentialsStore<T> extends CredentialsStore<T>
{
    void invalidate(T credentials);
}
