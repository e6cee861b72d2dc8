package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.single.Single;

/**
 * The number of the elements of an {@link Iterable} that satisfy a {@link Predicate}.
 */
public final class Count<T> implements Single<Integer>
{
    private final Predicate<? super T> predicate;
    private final Iterable<? extends T> iterable;


    public Count(Predicate<? super T> predicate, Iterable<? extends T> iterable)
    {
        this.predicate = predicate;
        this.iterable = iterable;
    }


    @Override
    public Integer value()
    {
        int count = 0;
        for (T element : iterable)
        {
            if (predicate.satisfiedBy(element))
            {
                count += 1;
            }
        }
        return count;
    }
}
