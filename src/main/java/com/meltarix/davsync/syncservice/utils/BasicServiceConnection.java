/*
 * ServiceConnection that makes callers of execute block until the service is bound, then runs
 * their operation on the binder cast to T. execute and both callbacks share this object's monitor.
 * After a disconnect, later calls wait again until a reconnect.
 */
package com.meltarix.davsync.syncservice.utils;

import android.content.ComponentName;
import android.os.IBinder;

import timber.log.Timber;

public final class BasicServiceConnection<T> implements TypedServiceConnection<T>
{
    private T service;
    private boolean isConnected;


    @Override
    public void execute(ServiceOperation<T> operation) throws InterruptedException
    {
        synchronized (this) {
            while (!isConnected) {
                // Waiting releases the monitor so onServiceConnected can get in; the loop also
                // re-checks after spurious wake-ups. There is no timeout, only interruption.
                wait();
            }
            // Runs while holding the lock, so a disconnect cannot clear service in the middle of
            // an operation.
            operation.executeOn(service);
        }
    }


    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service)
    {
        synchronized (this) {
            Timber.v("Service %s connected", componentName.getClassName());
            isConnected =  true;
            //noinspection unchecked
            this.service = (T) service;
            notifyAll();
        }
    }


    @Override
    public void onServiceDisconnected(ComponentName componentName)
    {
        synchronized (this) {
            Timber.v("Service %s disconnected", componentName.getClassName());
            isConnected = false;
            service = null;
            notifyAll();
        }
    }
}
