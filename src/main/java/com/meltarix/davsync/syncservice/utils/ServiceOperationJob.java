package com.meltarix.davsync.syncservice.utils;

/**
 * A {@link ServiceOperation} queued to run on the bound services.
 */
public interface ServiceOperationJob<T>
{
    void waitForCompletion() throws InterruptedException;
}
