package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Function} that runs a {@link Procedure} on its argument and returns the argument.
 */
public final class Processed<T> implements Function<T, T>
{
    private final Procedure<? super T> procedure;


    public Processed(Procedure<? super T> procedure)
    {
        this.procedure = procedure;
    }


    @Override
    public T value(T argument)
    {
        procedure.process(argument);
        return argument;
    }
}
