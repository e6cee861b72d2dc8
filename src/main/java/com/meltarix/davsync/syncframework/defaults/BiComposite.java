/*
 * Fans one pair of arguments out to a group of procedures: process hands the same t and v to each
 * delegate, in the order its iterable yields them.
 */
package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.jems.procedure.composite.ForEach;

/**
 * Merges multiple {@link BiProcedure}s into one.
 */
public final class BiComposite<T, V> implements BiProcedure<T, V>
{
    private final Iterable<BiProcedure<? super T, ? super V>> delegates;


    public BiComposite(Iterable<BiProcedure<? super T, ? super V>> delegates)
    {
        this.delegates = delegates;
    }


    @Override
    public void process(T t, V v)
    {
        new ForEach<>(delegates).process(e -> e.process(t, v));
    }

}
