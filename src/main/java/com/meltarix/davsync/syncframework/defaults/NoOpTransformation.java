/*
 * A transformation that yields no operations: hasNext is always false and next throws
 * NoSuchElementException, so a loop driven by hasNext does nothing.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.TreeOperation;

import java.util.NoSuchElementException;

/**
 * A tree transformation without any {@link TreeOperation}s.
 *
 */
public final class NoOpTransformation<T> extends AbstractTreeTransformation<T>
{
    private final static NoOpTransformation<?> INSTANCE = new NoOpTransformation<>();


    @Override
    public TreeOperation<T> next()
    {
        throw new NoSuchElementException("NoOpTransformation doesn't have any next TreeOperation");
    }


    @Override
    public boolean hasNext()
    {
        return false;
    }

}
