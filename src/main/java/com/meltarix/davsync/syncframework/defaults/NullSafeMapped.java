package com.meltarix.davsync.syncframework.defaults;

import java.util.NoSuchElementException;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

/**
 * An {@link Optional} of the mapped value of another Optional; absent when that one is absent or when the function
 * returns {@code null}.
 */
public final class NullSafeMapped<From, To> implements Optional<To>
{
    private final Function<? super From, ? extends To> function;
    private final Optional<? extends From> delegate;


    public NullSafeMapped(Function<? super From, ? extends To> function, Optional<? extends From> delegate)
    {
        this.function = function;
        this.delegate = delegate;
    }


    @Override
    public boolean isPresent()
    {
        return delegate.isPresent() && function.value(delegate.value()) != null;
    }


    @Override
    public To value() throws NoSuchElementException
    {
        if (!isPresent())
        {
            throw new NoSuchElementException("No mapped value present");
        }
        return function.value(delegate.value());
    }
}
