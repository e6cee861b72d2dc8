package com.meltarix.davsync.syncservice.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.TimeoutException;

import org.dmfs.jems.function.Function;

/**
 * Binds an AIDL service when created and hands out its interface once it is connected.
 */
public final class FutureAidlServiceConnection<T> implements FutureServiceConnection<T>
{
    private final Context context;
    private final Function<IBinder, T> stubFunction;
    private final ServiceConnection connection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder)
        {
            synchronized (FutureAidlServiceConnection.this)
            {
                service = stubFunction.value(binder);
                FutureAidlServiceConnection.this.notifyAll();
            }
        }


        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            synchronized (FutureAidlServiceConnection.this)
            {
                service = null;
            }
        }
    };
    private T service;
    private boolean bound;


    public FutureAidlServiceConnection(Context context, Intent intent, Function<IBinder, T> stubFunction)
    {
        this.context = context.getApplicationContext();
        this.stubFunction = stubFunction;
        bound = this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }


    @Override
    public synchronized T service(long maxWaitTimeMillis) throws TimeoutException, InterruptedException
    {
        long end = System.currentTimeMillis() + maxWaitTimeMillis;
        long now;
        while (service == null && (now = System.currentTimeMillis()) < end)
        {
            wait(end - now);
        }
        if (service == null)
        {
            throw new TimeoutException(String.format("Service not connected within %d ms", maxWaitTimeMillis));
        }
        return service;
    }


    @Override
    public synchronized void disconnect()
    {
        if (bound)
        {
            context.unbindService(connection);
            bound = false;
        }
        service = null;
    }
}
