package com.meltarix.davsync.syncservice.utils;

import java.util.concurrent.TimeoutException;

/**
 * A connection to a service that may not be bound yet.
 */
public interface FutureServiceConnection<T>
{
    /**
     * The service, waiting at most the given time for it to be connected.
     */
    T service(long maxWaitTimeMillis) throws TimeoutException, InterruptedException;

    void disconnect();
}
