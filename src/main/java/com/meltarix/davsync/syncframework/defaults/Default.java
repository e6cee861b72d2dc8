/*
 * A Switch.Case that accepts every argument and maps it either with a function or to a fixed
 * result.
 */
package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;

public final class Default<Argument, Result> implements Switch.Case<Argument, Result>
{
    private final Function<? super Argument, ? extends Result> function;


    public Default(Result result)
    {
        this(ignored -> result);
    }


    public Default(Function<? super Argument, ? extends Result> function)
    {
        this.function = function;
    }


    @Override
    public Result value(Argument argument)
    {
        return function.value(argument);
    }


    @Override
    public boolean satisfiedBy(Argument argument)
    {
        // Returns true for any argument, null included, without looking at it.
        return true;
    }

}
