package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.TreeTransformation;

/**
 * Base of {@link TreeTransformation}s; its operations can't be removed.
 */
public abstract class AbstractTreeTransformation<T> implements TreeTransformation<T>
{
    @Override
    public final void remove()
    {
        throw new UnsupportedOperationException("Tree operations can't be removed");
    }
}
