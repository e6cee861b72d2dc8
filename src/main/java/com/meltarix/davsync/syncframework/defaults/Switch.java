package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.predicate.Predicate;

/**
 * A {@link Function} that returns the value of the first of its {@link Case}s that is satisfied by the argument.
 */
public final class Switch<Argument, Result> implements Function<Argument, Result>
{
    /**
     * One branch of a {@link Switch}: a condition and the value for arguments that meet it.
     */
    public interface Case<Argument, Result> extends Function<Argument, Result>, Predicate<Argument>
    {
    }


    private final Case<? super Argument, ? extends Result>[] cases;


    @SafeVarargs
    public Switch(Case<? super Argument, ? extends Result>... cases)
    {
        this.cases = cases;
    }


    @Override
    public Result value(Argument argument)
    {
        for (Case<? super Argument, ? extends Result> c : cases)
        {
            if (c.satisfiedBy(argument))
            {
                return c.value(argument);
            }
        }
        throw new IllegalArgumentException(String.format("No case matches %s", argument));
    }
}
