package com.meltarix.davsync.syncframework.defaults;

import java.util.NoSuchElementException;

import org.dmfs.jems.fragile.Fragile;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

/**
 * A {@link Fragile} that throws a given exception if its delegate reports a failure.
 *
 */
public final class Expected<T, E extends Exception> implements Fragile<T, E>
{
    /**
     * Only a NoSuchElementException from the delegate is converted. Any other runtime exception
     * passes through unchanged.
     */
    private final Optional<? extends T> delegate;
    private final Function<? super NoSuchElementException, ? extends E> errorFunction;


    /**
     * @param delegate
     *         The delegate to wrap.
     * @param errorFunction
     *         A {@link Function} that converts the original exception to a new exception.
     */
    public Expected(Optional<? extends T> delegate, Function<? super NoSuchElementException, ? extends E> errorFunction)
    {
        this.delegate = delegate;
        this.errorFunction = errorFunction;
    }


    @Override
    public T value() throws E
    {
        try
        {
            return delegate.value();
        }
        catch (NoSuchElementException e)
        {
            // The function builds the exception, and this method throws it.
            throw errorFunction.value(e);
        }
    }

}
