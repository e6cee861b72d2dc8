package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.single.Single;

/**
 * A {@link Single} that returns {@code null} if the {@link Optional} is absent.
 *
 */
public final class Nullable<T> implements Single<T>
{
    private final Optional<T> delegate;


    public Nullable(Optional<T> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public T value()
    {
        // Checks isPresent first, so an absent value gives null instead of an exception.
        return delegate.isPresent() ? delegate.value() : null;
    }
}
