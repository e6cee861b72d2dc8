package com.meltarix.davsync.syncservice.utils;

import android.content.ServiceConnection;

/**
 * A {@link ServiceConnection} to a service of type T that runs operations on it once it is connected.
 */
public interface TypedServiceConnection<T> extends ServiceConnection
{
    /**
     * Runs the operation on the service, waiting until the service is connected.
     */
    void execute(ServiceOperation<T> operation) throws InterruptedException;
}
