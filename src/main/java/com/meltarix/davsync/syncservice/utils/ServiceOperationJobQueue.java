package com.meltarix.davsync.syncservice.utils;

import android.content.Context;

/**
 * Runs {@link ServiceOperation}s one after the other on a set of bound services.
 */
public interface ServiceOperationJobQueue<T>
{
    ServiceOperationJob<T> job(ServiceOperation<T> operation);

    /**
     * Blocks until all jobs queued so far are done.
     */
    void waitForCompletion() throws InterruptedException;

    /**
     * Unbinds the services.
     */
    void close(Context applicationContext);
}
