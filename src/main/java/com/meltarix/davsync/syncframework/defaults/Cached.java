/*
 * Wraps a Lazy so that its delegate is asked only until it returns a non-null result; later get
 * calls return the stored value.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.carddav.addressbook.backend.Lazy;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * A Lazy that caches the result of it's delegate Lazy
 *
 */
public final class Cached<T> implements Lazy<T>
{
    private final Lazy<T> delegate;

    private T cachedResult;


    public Cached(Lazy<T> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public T get() throws ProtocolException, ProtocolError, IOException
    {
        // A null result is never stored, so a delegate that returns null is asked again on each
        // call; a thrown exception also leaves the cache empty.
        if (cachedResult == null)
        {
            cachedResult = delegate.get();
        }
        return cachedResult;
    }

}
