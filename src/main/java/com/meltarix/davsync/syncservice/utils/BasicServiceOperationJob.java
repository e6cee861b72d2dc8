/*
 * Runnable that runs one operation on each connection in list order. Each call blocks until that
 * service is bound. Afterwards it marks itself completed and wakes any waiters, using the
 * operation object as the shared monitor.
 */
package com.meltarix.davsync.syncservice.utils;

import java.util.List;

public final class BasicServiceOperationJob<T> implements ServiceOperationJob<T>, Runnable
{
    private final List<TypedServiceConnection<T>> connections;
    private final ServiceOperation<T> operation;
    private boolean completed;

    public BasicServiceOperationJob(List<TypedServiceConnection<T>> serviceConnectionList, ServiceOperation<T> operation)
    {
        this.connections = serviceConnectionList;
        this.operation = operation;
    }


    @Override
    public void waitForCompletion() throws InterruptedException
    {
        synchronized (operation) {
            // Loops until run has gone through every connection; completed is only touched under
            // the operation's monitor, which makes the write visible to this thread.
            while (!completed) {
                operation.wait();
            }
        }
    }


    @Override
    public void run()
    {
        try {
            for (TypedServiceConnection<T> connection : connections) {
                connection.execute(operation);
            }
            synchronized (operation) {
                completed = true;
                operation.notifyAll();
            }
        }
        catch (InterruptedException e) {
            // Restores the interrupt status of the running thread; completed stays false.
            Thread.currentThread().interrupt();
        }
    }
}
