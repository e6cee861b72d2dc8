package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

/**
 * A {@link TreeOperation} that leaves the tree as it is.
 */
public final class NoOpTreeOperation<T> implements TreeOperation<T>
{
    public NoOpTreeOperation()
    {
    }


    /**
     * For a pair of equal entities of both sides, which need no change.
     */
    public NoOpTreeOperation(Object left, Object right)
    {
    }


    @Override
    public void apply(TreeEditor<T> editor)
    {
        // nothing to do
    }
}
