/*
 * Retries the delegate's service lookup when it times out, making at most tries attempts in total.
 * Other exceptions pass through at once. disconnect is forwarded without change.
 */
package com.meltarix.davsync.syncservice.utils;

import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public final class Retrying<T> implements FutureServiceConnection<T>
{
    private final int tries;
    private final FutureServiceConnection<T> delegate;

    public Retrying(int tries, FutureServiceConnection<T> delegate)
    {
        this.tries = tries;
        this.delegate = delegate;
    }


    @Override
    public T service(long maxWaitTimeMillis) throws TimeoutException, InterruptedException
    {
        // A local counter makes every call start with the full number of tries.
        int tries = this.tries;
        for (;;) {
            try {
                return delegate.service(maxWaitTimeMillis);
            }
            catch (TimeoutException e) {
                // With tries 3: the first timeout leaves 2 and retries, the second leaves 1 and
                // retries, and the third reaches 0 and rethrows. A value of 0 or less still allows
                // one attempt.
                if (--tries <= 0) {
                    Timber.i("Service connection failed for good");
                    throw e;
                }
                else {
                    Timber.i("Service connection failed, retrying %d more times", tries);
                }
            }
        }
    }


    @Override
    public void disconnect()
    {
        delegate.disconnect();
    }
}
