package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.exceptions.SyncError;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.single.Single;

/**
 * The value of an {@link Optional} that must be present; an absent value fails the sync with the given message.
 */
public final class Required<T> implements Single<T>
{
    private final Optional<? extends T> optional;
    private final String message;


    public Required(Optional<? extends T> optional, String message)
    {
        this.optional = optional;
        this.message = message;
    }


    @Override
    public T value()
    {
        if (!optional.isPresent())
        {
            throw new SyncError(message);
        }
        return optional.value();
    }
}
