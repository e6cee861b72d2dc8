/*
 * Base for functions built from another function: subclasses pass a composed delegate, and the
 * final value method forwards every call to it.
 */
package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;

@SuppressWarnings("unused")
abstract public class DelegatingFunction<A, R> implements Function<A, R>
{
    private final Function<A, R> delegate;


    public DelegatingFunction(Function<A, R> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public final R value(A a)
    {
        return delegate.value(a);
    }

}
