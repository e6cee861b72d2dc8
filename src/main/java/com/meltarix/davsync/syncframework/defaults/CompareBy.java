package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.BiFunction;
import org.dmfs.jems.function.Function;

/**
 * A {@link BiFunction} that returns the result of comparing two objects using their mapped values (see {@link
 * Comparable#compareTo(Object)}).
 */
public final class CompareBy<Left, Right> implements BiFunction<Left, Right, Integer>
{
    private final BiFunction<Left, Right, Integer> delegate;


    /**
     * <p>Creates the Comparator.</p>
     * <p>
     * Note: the functions must be free of side-effects.
     *
     * @param leftFunction
     *         A {@link Function} that extracts the {@link Comparable} value from the left element.
     * @param rightFunction
     *         A {@link Function} that extracts the {@link Comparable} value from the right element.
     */
    public <V extends Comparable<? super V>> CompareBy(Function<Left, V> leftFunction,
            Function<Right, V> rightFunction)
    {
        // Each call runs both extractor functions again, which is why they must be free of side
        // effects. The result follows compareTo, so it is negative, zero or positive, not just -1,
        // 0 or 1.
        delegate = (l, r) -> leftFunction.value(l).compareTo(rightFunction.value(r));
    }


    @Override
    public Integer value(Left l, Right r)
    {
        return delegate.value(l, r);
    }

}
