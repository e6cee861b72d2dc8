/*
 * Pairs a predicate with a function to form one branch of a Switch: satisfiedBy tests the
 * argument, and value maps it to the result. The two convenience constructors reduce to the
 * predicate-and-function form.
 */
package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.predicate.elementary.Equals;

/**
 * A {@link Switch.Case} that handles arguments that are satisfied by a given {@link Predicate}.
 *
 */
public final class Case<Argument, Result> implements Switch.Case<Argument, Result>
{
    private final Predicate<? super Argument> predicate;
    private final Function<? super Argument, ? extends Result> function;


    /**
     * Matches arguments equal to the given one, using Equals, and always returns the fixed result.
     */
    public Case(Argument argument, Result result)
    {
        this(new Equals<>(argument), ignored -> result);
    }


    /**
     * The argument is ignored when producing the value; only the predicate looks at it.
     */
    public Case(Predicate<? super Argument> predicate, Result result)
    {
        this(predicate, ignored -> result);
    }


    public Case(Predicate<? super Argument> predicate, Function<? super Argument, ? extends Result> function)
    {
        this.predicate = predicate;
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
        return predicate.satisfiedBy(argument);
    }

}
