/*
 * Runs submitted operations on one background thread, one job at a time in submission order, each
 * against every connection. waitForCompletion submits a no-op and waits for it. Since the single
 * thread starts that no-op only after every earlier job ends, returning means all earlier jobs are
 * done. close unbinds each connection.
 */
package com.meltarix.davsync.syncservice.utils;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BasicServiceOperationJobQueue<T> implements ServiceOperationJobQueue<T>
{
    private final List<TypedServiceConnection<T>> connectionList;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public BasicServiceOperationJobQueue(List<TypedServiceConnection<T>> connectionList)
    {
        this.connectionList = connectionList;
    }


    @Override
    public ServiceOperationJob<T> job(ServiceOperation<T> operation)
    {
        BasicServiceOperationJob<T> job = new BasicServiceOperationJob<>(connectionList, operation);
        // Returns at once; the job runs later on the executor thread.
        executor.execute(job);
        return job;
    }


    @Override
    public void waitForCompletion() throws InterruptedException
    {
        job(new NoOpServiceOperation<T>()).waitForCompletion();
    }


    @Override
    public void close(Context applicationContext)
    {
        // Uses the application context because unbindService must go through the context that
        // bound, and the factory binds with the application context.
        applicationContext = applicationContext.getApplicationContext();
        for (TypedServiceConnection<T> connection : connectionList) {
            applicationContext.unbindService(connection);
        }
    }
}
