package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.android.contentpal.Operation;

import java.util.Iterator;

/**
 * A batch of operations that the content provider may yield its transaction before.
 */
public final class Yieldable implements Iterable<Operation<?>>
{
    private final Iterable<? extends Operation<?>> batch;


    public Yieldable(Iterable<? extends Operation<?>> batch)
    {
        this.batch = batch;
    }


    @Override
    public Iterator<Operation<?>> iterator()
    {
        return new org.dmfs.android.contentpal.batches.Yieldable<>(batch).iterator();
    }
}
