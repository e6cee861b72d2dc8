/*
 * Binds one BasicServiceConnection per intent from the application context with BIND_AUTO_CREATE.
 * It then gives the connections to a queue whose jobs wait for each binding to complete.
 */
package com.meltarix.davsync.syncservice.utils;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class BasicServiceOperationJobQueueFactory
{
    private final Context context;


    public BasicServiceOperationJobQueueFactory(Context context)
    {
        this.context = context.getApplicationContext();
    }


    public <T> ServiceOperationJobQueue<T> jobQueue(Iterable<Intent> serviceIntentIterable)
    {
        // 10 is only the starting capacity; any number of intents fits.
        List<TypedServiceConnection<T>> serviceConnectionList = new ArrayList<>(10);
        for (Intent serviceIntent: serviceIntentIterable) {
            BasicServiceConnection<T> serviceConnection = new BasicServiceConnection<T>();
            serviceConnectionList.add(serviceConnection);
            // Binding is asynchronous, and the connection is already listed, so queued jobs simply
            // wait for it; a copy of the intent is passed.
            context.bindService(new Intent(serviceIntent), serviceConnection, Context.BIND_AUTO_CREATE);
        }
        return new BasicServiceOperationJobQueue<T>(serviceConnectionList);
    }
}
