/*
 * Applies the function to the delegate's value on each value() call and caches nothing.
 */
package com.meltarix.davsync.syncservice.utils;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.single.Single;

/**
 * A {@link Single} mapped by a given {@link Function}.
 */
public final class MappedSingle<From, To> implements Single<To>
{

    private final Function<? super From, ? extends To> function;
    private final Single<? extends From> delegate;


    public MappedSingle(Function<? super From, ? extends To> function, Single<? extends From> delegate)
    {
        this.function = function;
        this.delegate = delegate;
    }


    @Override
    public To value()
    {
        // Each call evaluates the delegate again.
        return function.value(delegate.value());
    }
}
